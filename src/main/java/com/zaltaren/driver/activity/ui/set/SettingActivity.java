/*
 * Hosts one of four fragment screens in a single container, chosen by an integer passed through
 * start. initView reads that integer and loads the matching fragment as the root. Back presses pop
 * pushed fragments until only the root is left, then close the activity. The activity also answers
 * OnLastFragmentListener calls by turning swipe-back off or on, or by finishing.
 */
package com.zaltaren.driver.activity.ui.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySupportActivity;
import com.zaltaren.driver.fragment.ui.driver.OrderRejectFragment;
import com.zaltaren.driver.fragment.ui.driver.TimeRewardFragment;
import com.zaltaren.driver.fragment.ui.set.KcModeFragment;
import com.zaltaren.driver.fragment.ui.set.SettingFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;

public class SettingActivity extends MySupportActivity implements OnLastFragmentListener {

    /**
     * Intent extra key shared by start and initView; both must use it for the chosen screen to
     * arrive.
     */
    private final static String EXTRA_SHOW_TYPE = "SHOW_TYPE";

    public static void start(Context context, int showType) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.barcolorB).init();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra gives 1, which, like any value other than 2, 3 or 4, falls through to
        // the settings fragment; for example start(ctx, 3) shows the time-reward fragment.
        int showType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, 1);
        if (showType == 2) {
            // The root is loaded only when findFragment returns null, so an already present
            // fragment is not added a second time.
            KcModeFragment kcModeFragment = findFragment(KcModeFragment.class);
            if (kcModeFragment == null) {
                loadRootFragment(R.id.fl_container, KcModeFragment.newInstance());
            }
        } else if (showType == 3) {
            TimeRewardFragment timeRewardFragment = findFragment(TimeRewardFragment.class);
            if (timeRewardFragment == null) {
                loadRootFragment(R.id.fl_container, TimeRewardFragment.newInstance());
            }
        } else if (showType == 4) {
            OrderRejectFragment orderRejectFragment = findFragment(OrderRejectFragment.class);
            if (orderRejectFragment == null) {
                loadRootFragment(R.id.fl_container, OrderRejectFragment.newInstance());
            }
        } else {
            SettingFragment settingFragment = findFragment(SettingFragment.class);
            if (settingFragment == null) {
                loadRootFragment(R.id.fl_container, SettingFragment.newInstance());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onBackPressedSupport() {
        // More than one entry means a fragment was pushed above the root: with the root plus one
        // pushed page the count is 2, so pop returns to the root, while at count 1 the activity
        // finishes instead of popping its root.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * Swipe-back is turned off here and back on in onLastFragment; the activity keeps no flag of
     * its own, so the most recent call decides.
     */
    @Override
    public void onCloseBack() {
        stopSwipeBack();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onLastFragment() {
        openSwipeBack();
    }
}
