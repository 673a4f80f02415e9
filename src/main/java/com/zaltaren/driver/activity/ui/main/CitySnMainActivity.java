/*
 * Driver home screen with a shift button that clocks in or closes the day, plus today's
 * ongoing-order, order and income counts. start caches the home data and opens the screen with no
 * extras. initView reads cached JSON, keeps the screen on, registers with RxBus and registers a
 * receiver for clock events. The receiver re-posts each event on an RxBus tag, and
 * sysTimeTickChange updates the clock label. The button's label and action depend on
 * DriverCache.getDayWorkStatus. The presenter's go-to-work and go-off-work replies save the day's
 * work state and redraw the button. onDestroy undoes both registrations.
 */
package com.zaltaren.driver.activity.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.hisorder.HisOrderActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.system.PhoneUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 司机app 主页
 */

public class CitySnMainActivity extends MainBaseActivity<CitySnMainPresenter> implements CitySnMainContract.View {

    /**
     * A click opens CityCarActivity with mode 4.
     */
    @BindView(R.id.citym_header_img)
    RadiusImageView mkcHeaderImg;
    @BindView(R.id.reputation_val)
    TextView reputationVal;
    /**
     * Shows the ongoing-order count from today's data with a 单 suffix.
     */
    @BindView(R.id.mkc_jdcs)
    TextView dayjdcs;
    @BindView(R.id.pdtl_pm)
    TextView daymoneys;
    @BindView(R.id.pdtl_pmtotal)
    TextView dayorders;

    /**
     * Its text follows the work status: 2 gives 下班收车, 3 gives 已收车, and any other value gives 开始上班.
     * Clicking it or the time label runs loadInsuranceTips.
     */
    @BindView(R.id.textView_kssb_btn)
    TextView mKssbBtn;
    /**
     * Shows the current time, refreshed on clock events; hidden only when the status is 3.
     */
    @BindView(R.id.textView_kssb_time)
    TextView mKssbTime;

    /**
     * Built in initView for the minute tick, timezone change and time change actions.
     */
    private IntentFilter timeChangeFilter;
    /**
     * Forwards the action string to RxBus under SYSTEM_TIME_TICK_CHANGE. The minute tick is
     * delivered only to receivers registered in code, which is why registration happens in
     * initView.
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RxBus.get().post("SYSTEM_TIME_TICK_CHANGE", intent.getAction());
        }
    };

/*******************************************************************************
 * 外部访问入口方法
 ******************************************************************************/

    public static void start(Context context, DriverHomeInfo driverHomeInfo) {
        //更新本地home数据的缓存
        DriverCache.saveDriverHomeInfo(driverHomeInfo);
        // No extras are set; the new screen gets its data only through the cache written above.
        Intent intent = new Intent(context, CitySnMainActivity.class);
        context.startActivity(intent);
    }

/*******************************************************************************
 * 初始化组件
 ******************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_sncity;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Acts on the cached work status. For 3, it only shows a toast. For 2, it shows a confirm
     * dialog whose OK runs refreshHomeData and so calls goToWork with the current coordinates. For
     * any other value (0 or 1, for example), it calls goOffWork at once with the current
     * coordinates and shows no dialog.
     */
    private void loadInsuranceTips() {
        int workStatus = DriverCache.getDayWorkStatus();
        switch (workStatus) {
            case 3:
                //当前已收车，不可打卡
                ToastUtils.showInfo("当前已收车，不可打卡");
                break;
            case 2:
                //当前已上班，弹窗确认收车
                DialogUtils.showConfirmDialog(mContext, "收车提醒", "点击收车后，当日不可再上班，确认收车？", "确认", new DialogBack() {
                    @Override
                    public void onOK() {
                        refreshHomeData();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
            default:
                //当前未上班，提交上班打卡
                LocationInfo location = GpsUtils.getLocation();
                mPresenter.goOffWork(CommonUtils.getQueryToken(), location.getLatitude(), location.getLongitude());
                break;
        }
    }

    /**
     * Makes the time label visible first, so only status 3 ends with it hidden. For example, going
     * from 3 back to 2 shows it again.
     */
    private void refreshShiftButton() {
        mKssbTime.setVisibility(View.VISIBLE);
        int workStatus = DriverCache.getDayWorkStatus();
        switch (workStatus) {
            case 2:
                mKssbBtn.setText("下班收车");
                break;
            case 3:
                mKssbBtn.setText("已收车");
                mKssbTime.setVisibility(View.GONE);
                break;
            default:
                mKssbBtn.setText("开始上班");
                break;
        }
    }

    @Override
    public void baseinfoSuccess(DriverHomeInfo driverHomeInfo) {
        //关闭本次加载
        dismissLoadingDialog();
        // A null reply clears the cached login and passes code 604 to this class's onError, which
        // shows an error, finishes the screen and opens the login screen.
        if (driverHomeInfo == null) {
            DriverCache.clearLoginState();
            this.onError(604, "登陆失效");
            return;
        }
        this.driverHomeInfo = driverHomeInfo;
        // Status 1 or 2 is handled by MainActivity. The whole stack is finished, and the return
        // skips saving the data and updating the views.
        if (this.driverHomeInfo.getDriverStatus() == 1 || this.driverHomeInfo.getDriverStatus() == 2) {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this, driverHomeInfo);
            return;
        }
        //数据保存
        DriverCache.saveDriverHomeInfo(driverHomeInfo);
        // Asks the presenter to load home info with the current token once the reply is cached.
        mPresenter.loadHomeInfo(CommonUtils.getQueryToken());
        //更新界面
        reputationVal.setText(String.format("%s分", driverHomeInfo.getScore()));
        if (StringUtils.isNotBlank(driverHomeInfo.getDriverHeadPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, mkcHeaderImg, driverHomeInfo.getDriverHeadPicUrl(), 30);
        }
    }

    @Override
    public void cjcDriverGetTodayDataOk(DriverTodayData todayData) {
        //更新数据
        dayjdcs.setText(String.format("%s单", todayData.getOrderGoingNum()));
        dayorders.setText(String.format("%s单", todayData.getTodayOrderNum()));
        daymoneys.setText(String.format("%s元", todayData.getTodayIncome()));
    }

    /**
     * Both success callbacks save the same day-work record and then redraw the button. The new
     * label therefore depends on the status that saveDayWork leaves in the cache.
     */
    @Override
    public void cjcGoOffWorkOk() {
        //保存收车成功
        DriverCache.saveDayWork();
        refreshShiftButton();
    }

    @Override
    public void cjcGoToWorkOk() {
        //保存上班成功
        DriverCache.saveDayWork();
        refreshShiftButton();
    }

    /**
     * Reached from the confirm dialog when the status is 2; it sends goToWork with the current GPS
     * position.
     */
    @Override
    public void refreshHomeData() {
        LocationInfo location = GpsUtils.getLocation();
        mPresenter.goToWork(CommonUtils.getQueryToken(), location.getLatitude(), location.getLongitude());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //从本地数据存储中读取司机缓存的基本数据信息
        String json = KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null);
        if (json != null) {
            driverHomeInfo = GsonUtils.fromJson(json, DriverHomeInfo.class);
        }
        //不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration is required before the @Subscribe method receives the posts made by
        // timeTickReceiver.
        RxBus.get().register(this);

        // Sets the label from the cached status before any server reply arrives.
        refreshShiftButton();

        timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered with no handler, so onReceive, and with it the RxBus post, runs on the main
        // thread.
        registerReceiver(timeTickReceiver, timeChangeFilter);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from initView before the base teardown.
        RxBus.get().unregister(this);
        unregisterReceiver(timeTickReceiver);
        super.onDestroy();
    }

    @Override
    public void onError(int code, String message) {
        // Code 604, sent for example by baseinfoSuccess on a null reply, ends this screen and
        // opens login. Every other code only shows its message, and the base handling is not
        // called.
        if (code == 604) {
            ToastUtils.showError(getString(R.string.err_sqsbcxdl));
            finish();
            LoginActivity.launch(mContext);
        } else {
            ToastUtils.showError(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refreshes today's counts, restarts tracking under this
        // screen's tag and runs the driver restriction check again.
        mPresenter.loadTodayData(CommonUtils.getQueryToken());
        //启动轨迹定位
        BackgroundLocationManager.getInstance().startLocation("SN_CJC_LOCATION");

        checkDriverRestrictions();
    }

/*******************************************************************************
 * View点击事件
 ******************************************************************************/

    @OnClick({R.id.citym_panel_e, R.id.citym_bt_c, R.id.bt_b, R.id.textView_kssb_btn, R.id.textView_kssb_time,
              R.id.citym_header_tel, R.id.citym_header_tel_txt, R.id.citym_header_img})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        GpsUtils.getLocation();
        // Panel e opens CityCarActivity with mode 2, bt_c with mode 5, and bt_b opens order
        // history with mode 3. The shift button and the time label both run loadInsuranceTips. The
        // phone icon and its label share the call dialog, whose OK dials the support number.
        switch (view.getId()) {
            case R.id.citym_panel_e:
                CityCarActivity.start(mContext, 2);
                break;
            case R.id.citym_bt_c:
                CityCarActivity.start(mContext, 5);
                break;
            case R.id.bt_b:
                //历史订单
                HisOrderActivity.start(mContext, 3);
                break;
            case R.id.textView_kssb_btn:
            case R.id.textView_kssb_time:
                //上班或收车打卡
                loadInsuranceTips();
                break;
            case R.id.citym_header_tel:
            case R.id.citym_header_tel_txt:
                DialogBack back = new DialogBack() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onOK() {
                        PhoneUtils.call(ResUtils.getString(R.string.zuobiao_kftel));
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                this.showCallDialog(back);
                break;
            case R.id.citym_header_img:
                CityCarActivity.start(this.mContext, 4);
                break;
        }
    }

/*******************************************************************************
 * 其他方法
 ******************************************************************************/

    @Override
    protected void setStatusBar() {
        StatusBarUtils.with(this).setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar)).apply();
    }

    /**
     * Runs once for each post under this tag, that is, each minute tick or clock or timezone
     * change. The broadcast action arrives as content and is not read; the label just gets the
     * current time.
     */
    @Subscribe(
            tags = {
                    @Tag("SYSTEM_TIME_TICK_CHANGE")
            }
    )
    public void sysTimeTickChange(String content) {
        mKssbTime.setText(DateTimeUtils.getCurrentTimeHms());
    }

}
