/*
 * Shows the driver's orders for one day in one of two order fragments, picked by the order type in
 * the launch intent. The day is kept in queryDate as a yyyyMMdd string, and the arrow buttons,
 * swipes over the pager and the SCHEDULING_DATE_SELECT bus tag all change it through setQueryDays,
 * which updates the title, the date label and the fragment together. The activity registers with
 * RxBus in initView and unregisters in onDestroy. While registered it handles bus events that
 * resume an ongoing order, dial the secret mobile number for an order, or show a passenger review.
 */
package com.zaltaren.driver.activity.ui.hisorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.citycar.OrderHistoryFragment;
import com.zaltaren.driver.fragment.ui.hisorder.HisOrderFragment;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.zaltaren.driver.utils.SwipeDetector;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.system.PhoneUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HisOrderActivity extends AppBaseActivity {
    /**
     * Values of 2 or less select HisOrderFragment, higher values select OrderHistoryFragment, and
     * a missing extra counts as 1.
     */
    private static final String EXTRA_MY_ORDER_TYPE = "MY_ORDER_TYPE";
    @BindView(R.id.hisorder_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.hisord_selected_date)
    TextView selectedDateTV;
    private List<Fragment> fragments = null;
    private int orderType = 1;

    /**
     * Only one of these two is assigned in initView, by the orderType <= 2 test; onResume and
     * setQueryDays repeat that test, so each touches only the assigned fragment.
     */
    private HisOrderFragment orderFragment;
    private OrderHistoryFragment cityCarFragment;

    /**
     * A null result or a blank number shows an error. Without the CALL_PHONE permission it opens
     * the app settings and returns without dialing. Only when both checks pass is the number
     * called.
     */
    private void commonSecretMobileOK(SecretMobile result) {
        if (result == null || StringUtils.isBlank(result.getSecretMobile())) {
            ToastUtils.showError("没有获取到密保电话");
        } else {
            if (ContextCompat.checkSelfPermission(HisOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showError("请还未授权拨打电话权限，请先设置权限 ");
                // Opens this app's own settings page, where the call permission is granted.
                // Started from mContext rather than an activity task, hence
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return;
            }
            PhoneUtils.call(result.getSecretMobile());
        }
    }


    public static void start(Context context, int orderType) {
        Intent starter = new Intent(context, HisOrderActivity.class);
        starter.putExtra(EXTRA_MY_ORDER_TYPE, orderType);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_order;
    }

    /**
     * The selected day as a yyyyMMdd string; every reader goes through getQueryDateMillis, so any
     * value stored here must follow that pattern.
     */
    private String queryDate;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Lets the @Subscribe methods below receive bus events; paired with the unregister in
        // onDestroy.
        RxBus.get().register(this);

        orderType = getIntent().getIntExtra(EXTRA_MY_ORDER_TYPE, 1);

        // Starts on today, formatted with the same pattern that getQueryDateMillis parses.
        queryDate = DateUtils.getNowString(DateUtils.yyyyMMdd.get());
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryDateMillis()));
        // setTitleText ignores its argument and builds the title from queryDate, so null is enough
        // here.
        setTitleText(null);
        fragments = new ArrayList<>();
        if (orderType <= 2) {
            orderFragment = HisOrderFragment.newInstance();
            fragments.add(orderFragment);
        } else {
            cityCarFragment = OrderHistoryFragment.newInstance();
            fragments.add(cityCarFragment);
        }
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));

        mViewPager.setCurrentItem(0, false);

        // Swiping over the pager switches the queried date by one day
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each move adds the finger's x position to SwipeDetector, and on release its
                // result picks the day: 1 moves one day forward, 2 moves one day back, and any
                // other result keeps the date.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    SwipeDetector.addSample(event.getX());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int direction = SwipeDetector.detectSwipeDirection();
                    if (direction == 1) {
                        setQueryDays(DateTimeUtils.getDateAfterDays(getQueryDateMillis(), 1));
                    } else if (direction == 2) {
                        setQueryDays(DateTimeUtils.getDateAfterDays(getQueryDateMillis(), -1));
                    }
                }
                // Consuming every touch keeps the ViewPager from handling drags itself, so a swipe
                // only changes the date.
                return true;
            }
        });

    }


    /**
     * Parses queryDate into milliseconds on each call; the title, the date label and the day
     * arithmetic all start from this value.
     */
    private long getQueryDateMillis() {
        return DateUtils.string2Millis(queryDate, DateUtils.yyyyMMdd.get());
    }


    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Each return to the screen reloads the shown fragment for the current queryDate, before
        // super.onResume runs.
        if (orderType <= 2) {
            orderFragment.filterByDate(queryDate);
        } else {
            cityCarFragment.searchOrders(queryDate);
        }
        super.onResume();
    }

    /**
     * Next and previous shift queryDate by one day through setQueryDays. The date area opens a
     * picker seeded with the current day, and this method does nothing further with the picker.
     */
    @OnClick({R.id.hisord_date_next, R.id.hisord_date_per, R.id.hisord_layout_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hisord_date_next:
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryDateMillis(), 1));
                break;
            case R.id.hisord_date_per:
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryDateMillis(), -1));
                break;
            case R.id.hisord_layout_date:
                DateTimeUtils.showDatePicker(mContext, getQueryDateMillis());
                break;
        }
    }

    /**
     * Tries to resume the ongoing order and finishes this activity whether that succeeds or fails;
     * a failure first shows an info toast.
     */
    @Subscribe(tags = {@Tag("DEIVER_ORDER_GOING_ACTION")})
    public void orderGoingAction(String orderNo) {
        DriverWorkUtils.resumeOngoingOrder(new DataBack() {
            @Override
            public void onFail(String error) {
                ToastUtils.showInfo("你还有订单在进行中...");
                finish();
            }

            @Override
            public void onSuccess(String body) {
                finish();
            }
        });
    }

    /**
     * Every date change comes through here. The field is set first because the title, the label
     * and the fragment refresh all read it.
     */
    @Subscribe(tags = {@Tag("SCHEDULING_DATE_SELECT")})
    public void setQueryDays(String queryDate) {
        this.queryDate = queryDate;
        setTitleText(null);
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryDateMillis()));

        if (orderType <= 2) {
            orderFragment.filterByDate(this.queryDate);
        } else {
            cityCarFragment.searchOrders(this.queryDate);
        }
    }

    @Override
    protected void setStatusBar() {
        // Runs before initView, so the type is read from the intent rather than from orderType.
        if (getIntent().getIntExtra(EXTRA_MY_ORDER_TYPE, 1) <= 2) {
            // Types up to 2 get a tinted bar with dark icons; other types get the ztc_bar drawable
            // as the bar background.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.barcolorB)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            StatusBarUtils.with(this)
                    .setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar))
                    .apply();
        }
    }

    /**
     * Fetches the secret mobile number for the order and applies RxUtil.handleCode before the
     * result reaches commonSecretMobileOK; any error is shown as a toast with its message.
     */
    @Subscribe(tags = {@Tag("DEIVER_ORDER_CALL_TEL_MESSAGE")})
    public void showCallTel(final String orderNo) {
        DataManager.getInstance()
                .commonSecretMobile(orderNo)
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<SecretMobile>() {
                    @Override
                    public void accept(SecretMobile result) throws Exception {
                        commonSecretMobileOK(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError("获取密保电话异常:" + throwable.getMessage());
                    }
                });
    }

    @Subscribe(tags = {@Tag("DEIVER_ORDER_PJ_MESSAGE")})
    public void showPjMsg(String message) {
        // Shows the review text carried by the event in a tip dialog with a single close button.
        DialogLoader.getInstance().showTipDialog(mContext,
                "乘客评价",
                message,
                "关闭");
    }

    /**
     * The argument is ignored: the title always shows queryDate as month, day and weekday inside a
     * fixed label. When the driver home info reports isCityCk, the title bar also gets the ztc_bar
     * background.
     */
    @Override
    protected void setTitleText(String title) {
        super.setTitleText(String.format("我的订单【%s】", DateTimeUtils.formatMonthDayWeekday(getQueryDateMillis())));

        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            setTitleBarBackground(ResUtils.getDrawable(R.mipmap.ztc_bar));
        }
    }
}
