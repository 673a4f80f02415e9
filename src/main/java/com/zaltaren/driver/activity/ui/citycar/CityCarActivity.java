/*
 * Shows one of eight fragments in the single fl_container, picked by an integer type. The static
 * starters start and startWithBundle store the type, and for startWithBundle a bundle, in static
 * fields. They then run verifyAppKey to map the type to a status bar style and launch the activity
 * with the type also in the intent. initView reads the type back from the intent and loads the
 * matching root fragment, while isSupportSwipeBack and setStatusBar read the same static state,
 * which every instance in the process shares. Hosted fragments switch swipe back or close the
 * screen through the OnLastFragmentListener callbacks.
 */
package com.zaltaren.driver.activity.ui.citycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySupportActivity;
import com.zaltaren.driver.fragment.ui.citycar.CjcRechargeFragment;
import com.zaltaren.driver.fragment.ui.citycar.CkMessageFragment;
import com.zaltaren.driver.fragment.ui.citycar.CkQrcodeFragment;
import com.zaltaren.driver.fragment.ui.citycar.CkSchedulingFragment;
import com.zaltaren.driver.fragment.ui.citycar.CkUserZxFragment;
import com.zaltaren.driver.fragment.ui.citycar.OrderIngFragment;
import com.zaltaren.driver.fragment.ui.dispatch.LatLogFragment;
import com.zaltaren.driver.fragment.ui.dispatch.NewOrderFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.xuexiang.xui.utils.ResUtils;

public class CityCarActivity extends MySupportActivity implements OnLastFragmentListener {

    /**
     * 状态栏显示类型
     */
    private static int statusBarType = 1;

    /**
     * Fragment显示位置
     */
    private static int showType;

    /**
     * Intent extra key carrying the type; initView reads it back with a default of 1.
     */
    private static final String SHOW_TYPE_KEY = "SHOW_TYPE";

    /**
     * Static, so it outlives the starter call: it stays set until the next start clears it or
     * startWithBundle replaces it.
     */
    private static Bundle extraBundle = null;

    /**
     * 启动前执行这个方法
     *
     * @param currentActivity
     */
    public static void start(Context currentActivity, int type) {
        Intent intent = new Intent(currentActivity, CityCarActivity.class);
        // showType is set before verifyAppKey because verifyAppKey reads the static field, not the
        // argument, and the style must be decided before startActivity so it is ready whenever
        // setStatusBar runs.
        CityCarActivity.showType = type;
        // Clearing here keeps a bundle from an earlier startWithBundle call from reaching
        // fragments of types 5 or 8.
        CityCarActivity.extraBundle = null;
        intent.putExtra(SHOW_TYPE_KEY, type);
        verifyAppKey();
        currentActivity.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        // The intent value overrides the static set by the starter, and a missing extra falls back
        // to 1, the CkQrcodeFragment case. Types outside 1 to 8 match no case and leave the
        // container empty.
        CityCarActivity.showType = getIntent().getIntExtra(SHOW_TYPE_KEY, 1);
        switch (CityCarActivity.showType) {
            case 1:
                // findFragment keeps a second copy from being added when the fragment manager
                // already holds one, for example after the activity is recreated from saved state.
                if (null == findFragment(CkQrcodeFragment.class)) {
                    loadRootFragment(R.id.fl_container, CkQrcodeFragment.newInstance());
                }
                break;
            case 2:
                if (null == findFragment(CkMessageFragment.class)) {
                    loadRootFragment(R.id.fl_container, CkMessageFragment.newInstance());
                }
                break;
            case 3:
                if (null == findFragment(CkSchedulingFragment.class)) {
                    loadRootFragment(R.id.fl_container, CkSchedulingFragment.newInstance());
                }
                break;
            case 4:
                if (null == findFragment(CkUserZxFragment.class)) {
                    loadRootFragment(R.id.fl_container, CkUserZxFragment.newInstance());
                }
                break;
            case 5:
                if (null == findFragment(OrderIngFragment.class)) {
                    // Types 5 and 8 take extraBundle, which only startWithBundle sets; after
                    // start it is null.
                    loadRootFragment(R.id.fl_container, OrderIngFragment.newInstance(extraBundle));
                }
                break;
            case 6:
                if (null == findFragment(CjcRechargeFragment.class)) {
                    loadRootFragment(R.id.fl_container, CjcRechargeFragment.newInstance());
                }
                break;
            case 7:
                if (null == findFragment(NewOrderFragment.class)) {
                    loadRootFragment(R.id.fl_container, NewOrderFragment.newInstance());
                }
                break;
            case 8:
                if (null == findFragment(LatLogFragment.class)) {
                    loadRootFragment(R.id.fl_container, LatLogFragment.newInstance(extraBundle));
                }
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe back is off for types 5 and 8, the two that take extraBundle; onLastFragment and
        // onCloseBack can still switch it on or off at run time.
        return CityCarActivity.showType != 5 && CityCarActivity.showType != 8;
    }


    @Override
    public void onBackPressedSupport() {
        // With more than one back stack entry the top fragment is popped; with one or none the
        // activity finishes, so the root fragment is never popped off to leave an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onCloseBack() {
        // A hosted fragment calls this to disable the swipe back gesture.
        stopSwipeBack();
    }

    @Override
    public void onFinish() {
        // Lets a hosted fragment close the whole activity.
        finish();
    }

    @Override
    public void onLastFragment() {
        //显示手势动画
        openSwipeBack();
    }

    @Override
    protected void setStatusBar() {
        // statusBarType was fixed by verifyAppKey before launch: 2 gives a white bar with dark
        // text, 3 gives the barcolorB colour with dark text, and any other value uses the ztc_bar
        // drawable.
        if (statusBarType == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        } else if (statusBarType == 3) {
            ImmersionBar.with(this).statusBarColor(R.color.barcolorB).statusBarDarkFont(true).init();
        } else {
            StatusBarUtils.with(this)
                    .setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar))
                    .apply();
        }
    }

    /**
     * 启动前执行这个方法
     *
     * @param currentActivity
     */
    public static void startWithBundle(Context currentActivity, int type, Bundle bundle) {
        Intent intent = new Intent(currentActivity, CityCarActivity.class);
        CityCarActivity.showType = type;
        // Unlike start, keeps the bundle so types 5 and 8 can pass it to OrderIngFragment or
        // LatLogFragment; the other steps match start in the same order.
        CityCarActivity.extraBundle = bundle;
        intent.putExtra(SHOW_TYPE_KEY, type);
        verifyAppKey();
        currentActivity.startActivity(intent);
    }

    /**
     * 验证类型 设置对应的状态栏
     */
    public static void verifyAppKey() {
        // Example: start(ctx, 7) gives statusBarType 3. Any type other than 1, 2, 7 or 8,
        // including unknown ones, gives 1.
        if (CityCarActivity.showType == 1
                || CityCarActivity.showType == 2) {
            statusBarType = 2;
        } else if (CityCarActivity.showType == 7
                || CityCarActivity.showType == 8) {
            statusBarType = 3;
        } else {
            statusBarType = 1;
        }
    }
}
