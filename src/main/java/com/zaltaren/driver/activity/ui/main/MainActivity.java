/*
 * The driver home screen: it renders the shared inherited driverHomeInfo and starts and stops work
 * through MainPresenter. initView first renders a cached JSON copy of the info through
 * baseinfoSuccess, then asks the presenter for fresh data. baseinfoSuccess switches on the driver
 * status to choose which panels, buttons and status labels are visible. For status 3 with business
 * type 2, 3 or 4, it hands off to another home activity and finishes. Work buttons send the
 * current GPS position to the presenter, and the k...Ok callbacks flip the button set. Logout runs
 * suspendWork, then logout, then logoutSuccess, which tears down the services and every activity.
 */
package com.zaltaren.driver.activity.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.car.CarInfoActivity;
import com.zaltaren.driver.activity.ui.hisorder.HisOrderActivity;
import com.zaltaren.driver.activity.ui.kcorder.CarKcOrderActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.activity.ui.phb.PhbActivity;
import com.zaltaren.driver.activity.ui.schedule.ScheduleActivity;
import com.zaltaren.driver.activity.ui.set.SettingActivity;
import com.zaltaren.driver.activity.ui.wallet.WalletActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.zaltaren.driver.utils.voice.VoiceManager;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.display.DensityUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * As MainContract.View, it receives the presenter's results in baseinfoSuccess, the k...Ok
 * methods, logoutSuccess and onError. As ClickUtils.OnClick2ExitListener, it supplies onRetry and
 * onExit for the two-press back exit in onKeyDown.
 */
public class MainActivity extends MainBaseActivity<MainPresenter> implements MainContract.View,
        ClickUtils.OnClick2ExitListener {

    /**
     * The start drawer whose content is mLlMenu; tryCloseDrawer, onKeyDown and the head-picture
     * click all act on its START gravity.
     */
    @BindView(R.id.home_drawerLayout)
    DrawerLayout mHomeDrawerLayou;

    @BindView(R.id.ll_menu)
    ConstraintLayout mLlMenu;
    @BindView(R.id.ll_menu_driverHeadPicUrlr)
    RadiusImageView mLlMenuHeadPic;
    @BindView(R.id.ll_menu_driverName)
    TextView mLlMenuName;
    @BindView(R.id.ll_menu_phone)
    TextView mLlMenuPhone;
    @BindView(R.id.ll_menu_state)
    TextView mLlMenuState;
    @BindView(R.id.ll_menu_lxdls)
    TextView mLlMenuLxdls;
    @BindView(R.id.main_panel_money)
    ConstraintLayout mMainPanelMoney;
    @BindView(R.id.main_txt_my1)
    TextView mMy1;
    @BindView(R.id.main_txt_my2)
    TextView mMy2;
    @BindView(R.id.main_txt_dyljdds)
    TextView mDyljdds;
    @BindView(R.id.main_txt_dyljmoney)
    TextView mDyljmoney;
    @BindView(R.id.main_txt_dyd)
    TextView mDyd;
    @BindView(R.id.main_txt_dyy)
    TextView mDyy;

    /**
     * The four work buttons btnOffWork, btnKcOrder, btnDayWork and btnWork are shown in sets:
     * kGoToWorkOk shows off-work plus order, kGoOffWorkOk shows only btnWork, and baseinfoSuccess
     * hides all but btnDayWork for business type 1.
     */
    @BindView(R.id.main_btn_kc_offwork)
    Button btnOffWork;

    @BindView(R.id.main_btn_kc_order)
    Button btnKcOrder;
    @BindView(R.id.img_qrcodempd)
    ImageView mImgQrcodeMpd;

    @BindView(R.id.main_btn_jion)
    TextView mMainBtnJion;

    @BindView(R.id.main_btn_daywork) Button btnDayWork;

    @BindView(R.id.main_panel_ksorder)
    ConstraintLayout mMainPanelKsOrder;

    @BindView(R.id.main_btn_kc_work) Button btnWork;

    @BindView(R.id.img_qrcod_sjtg)
    ImageView mImgQrcodSjtg;
    @BindView(R.id.main_panel_sjtg) ConstraintLayout mMainPanelSjtg;

    @BindView(R.id.main_txt_money)
    TextView txtMoney;
    @BindView(R.id.main_txt_order)
    TextView txtOrder;
    @BindView(R.id.main_user_state)
    TextView userState;
    @BindView(R.id.main_phone)
    TextView txtPhone;
    @BindView(R.id.main_driverHeadPicUrlr)
    ImageView imgDriverHeadPicUrlr;
    @BindView(R.id.main_carPicUrl)
    ImageView imgCarPicUrl;

    /**
     * haveCarInfo and noCarInfo are exclusive: status 1 shows only noCarInfo, and every other
     * status hides it while showDriverInfo makes haveCarInfo visible.
     */
    @BindView(R.id.main_have_car_info)
    ConstraintLayout haveCarInfo;
    @BindView(R.id.main_no_car_info)
    ConstraintLayout noCarInfo;

    @BindView(R.id.main_driverName)
    TextView txtDriverName;
    @BindView(R.id.main_carModel)
    TextView txtCarModel;
    @BindView(R.id.main_carPlateNo) TextView txtCarPlateNo;

    @BindView(R.id.ll_menu_ywlx)
    XUILinearLayout mllMenuYwlx;

    @BindView(R.id.txt_ywlx_val) TextView mYwlxVal;
    @BindView(R.id.txt_ssdl_val) TextView mSsdlVal;

    /**
     * Registered in initView and removed in onDestroy, so the drawer holds no reference to this
     * listener after the activity ends.
     */
    private DrawerLayout.DrawerListener homeDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View view, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View arg0) {
            // Marks the opened drawer view clickable, so touches on it are consumed there instead of
            // reaching the views behind it.
            arg0.setClickable(true);
        }
        @Override
        public void onDrawerClosed(View arg0) {

        }
        @Override
        public void onDrawerStateChanged(int newState) {

        }};

    // 刷新首页信息
    private void loadInsuranceTips() {
        // Only a non-blank query token shows the loading dialog and requests loadTodayData; with
        // no token the call does nothing, so no dialog is left open waiting for a reply.
        if (StringUtils.isNotBlank(com.zaltaren.driver.utils.CommonUtils.getQueryToken())) {
            showLoadingDialog("正在刷新首页信息...");
            mPresenter.loadTodayData(com.zaltaren.driver.utils.CommonUtils.getQueryToken());
        }
    }

    /**
     * Fills the car card and the drawer header from driverHomeInfo. haveCarInfo is made visible
     * before the null check, so a null info leaves the card shown with whatever texts it already
     * had.
     */
    private void showDriverInfo() {
        // 是否可以显示
        haveCarInfo.setVisibility(View.VISIBLE);
        if (driverHomeInfo == null) {
            return;
        }
        txtDriverName.setText(driverHomeInfo.getDriverName());
        txtCarModel.setText(driverHomeInfo.getCarModel());
        txtCarPlateNo.setText(driverHomeInfo.getCarPlateNo());
        // Images load only for non-blank URLs, so a missing URL keeps the previous or layout
        // image; the car picture uses radius 10, and both head pictures use 30.
        if (StringUtils.isNotBlank(driverHomeInfo.getCarPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, imgCarPicUrl, driverHomeInfo.getCarPicUrl(), 10);
        }
        if (StringUtils.isNotBlank(driverHomeInfo.getDriverHeadPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, imgDriverHeadPicUrlr, driverHomeInfo.getDriverHeadPicUrl(), 30);
        }

        // Type 1 shows monthly order money and count with mDyd and mDyy. Type 2 shows totalValue
        // and monthValue with mMy1 and mMy2. Any other type leaves these four texts and labels as
        // they were.
        if (driverHomeInfo.getBusinessType() == 1) {
            txtPhone.setText("业务类型:直通车");
            mYwlxVal.setText("直通车");
            txtMoney.setText(String.valueOf(driverHomeInfo.getTotalOrderMoenyMonth()));
            txtOrder.setText(String.valueOf(driverHomeInfo.getTotalOrderNumberMonth()));
            mDyd.setVisibility(View.VISIBLE);
            mDyy.setVisibility(View.VISIBLE);
            mMy1.setVisibility(View.GONE);
            mMy2.setVisibility(View.GONE);
        } else if (driverHomeInfo.getBusinessType() == 2) {
            txtPhone.setText("业务类型:快车");
            mYwlxVal.setText("快车");
            txtMoney.setText(String.valueOf(driverHomeInfo.getTotalValue()));
            txtOrder.setText(String.valueOf(driverHomeInfo.getMonthValue()));
            mDyd.setVisibility(View.GONE);
            mDyy.setVisibility(View.GONE);
            mMy1.setVisibility(View.VISIBLE);
            mMy2.setVisibility(View.VISIBLE);
        }
        // The agent name and the drawer's head picture and name are set for every non-null info,
        // whatever the business type.
        mSsdlVal.setText(driverHomeInfo.getAgentName());
        if (StringUtils.isNotBlank(driverHomeInfo.getDriverHeadPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, mLlMenuHeadPic, driverHomeInfo.getDriverHeadPicUrl(), 30);
        }
        mLlMenuName.setText(driverHomeInfo.getDriverName());

    }

    /**
     * Can run twice at start: once from initView with the cached copy and once for fresh data. A
     * null info clears the login state, stops working and returns, so the screen keeps its
     * previous layout.
     */
    @Override
    public void baseinfoSuccess(DriverHomeInfo driverHomeInfo) {
        // The dialog is dismissed even on the cached path from initView, where none was shown;
        // this is harmless and keeps one entry point.
        dismissLoadingDialog();
        this.driverHomeInfo = driverHomeInfo;
        if (this.driverHomeInfo != null) {
            txtPhone.setText(driverHomeInfo.getDriverMobile());
            mLlMenuPhone.setText(driverHomeInfo.getDriverMobile());
            // Persisting the fresh info lets later screens and the next start read it without
            // another request.
            com.zaltaren.driver.utils.DriverCache.saveDriverHomeInfo(driverHomeInfo);
        } else {
            com.zaltaren.driver.utils.DriverCache.clearLoginState();
            com.zaltaren.driver.utils.DriverCache.stopWorking();
            return;
        }

        mllMenuYwlx.setVisibility(View.VISIBLE);

        // 1=未认证， 2=认证中， 3=已认证， 4=认证失败
        switch (this.driverHomeInfo.getDriverStatus()) {
            // Status 1 hides all work controls and the money panel and shows the join button and
            // noCarInfo. It never calls showDriverInfo, so the name, car and agent views stay
            // unfilled.
            case 1:
                mMainPanelMoney.setVisibility(View.GONE);
                btnDayWork.setVisibility(View.GONE);
                noCarInfo.setVisibility(View.VISIBLE);
                haveCarInfo.setVisibility(View.GONE);
                mMainBtnJion.setVisibility(View.VISIBLE);
                btnOffWork.setVisibility(View.GONE);
                btnKcOrder.setVisibility(View.GONE);
                btnWork.setVisibility(View.GONE);
                mMainPanelKsOrder.setVisibility(View.GONE);
                mMainPanelSjtg.setVisibility(View.GONE);
                mLlMenuLxdls.setVisibility(View.VISIBLE);
                userState.setText(R.string.str_user_state_wrz);
                userState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state_wrz));
                mLlMenuState.setText(R.string.str_user_state_wrz);
                mLlMenuState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state_wrz));
                break;
            // Statuses 2 and 4 build the same layout, with every work button, panel and the join
            // button hidden and mLlMenuLxdls shown. They differ only in the status string and then
            // both fill the car card through showDriverInfo.
            case 2:
                mLlMenuLxdls.setVisibility(View.VISIBLE);
                mMainPanelMoney.setVisibility(View.GONE);
                btnDayWork.setVisibility(View.GONE);
                noCarInfo.setVisibility(View.GONE);
                mMainPanelSjtg.setVisibility(View.GONE); // 审核中不显示
                mMainBtnJion.setVisibility(View.GONE);
                btnOffWork.setVisibility(View.GONE);
                btnKcOrder.setVisibility(View.GONE);
                btnWork.setVisibility(View.GONE);
                mMainPanelKsOrder.setVisibility(View.GONE);
                userState.setText(R.string.str_user_state_shz);
                userState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state));
                mLlMenuState.setText(R.string.str_user_state_shz);
                mLlMenuState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state));
                showDriverInfo();
                break;
            case 3:// 司机已入驻 可以显示正常的首页信息
                // 业务类型判断按钮显示
                if (this.driverHomeInfo.getBusinessType() == 2) {
                    // Business types 2, 3 and 4 each open their own home screen with the same info
                    // and finish this one, so the layout below is built only for other types, such
                    // as 1.
                    KcMainActivity.start(mContext, driverHomeInfo);
                    finish();
                } else if (this.driverHomeInfo.getBusinessType() == 3) {
                    CityMainLauncher.launchCityMain(this, driverHomeInfo);
                    finish();
                } else if (this.driverHomeInfo.getBusinessType() == 4) {
                    CitySnMainActivity.start(this, driverHomeInfo);
                    finish();
                } else {
                    // Order matters here: btnDayWork is hidden first and then shown again only for
                    // type 1, so an unknown type ends with no start button at all.
                    mLlMenuLxdls.setVisibility(View.GONE);
                    mMainPanelMoney.setVisibility(View.VISIBLE);
                    mllMenuYwlx.setVisibility(View.VISIBLE);
                    btnDayWork.setVisibility(View.GONE);
                    btnWork.setVisibility(View.GONE);
                    mMainPanelKsOrder.setVisibility(View.VISIBLE);
                    mMainPanelSjtg.setVisibility(View.VISIBLE);
                    if (this.driverHomeInfo.getBusinessType() == 1) {
                        // For type 1, the order QR image comes from getQrCodeUrl; the same URL is
                        // later opened full size by the img_qrcodempd click.
                        ImageUtils.loadImageMaybeRounded(mContext, mImgQrcodeMpd, driverHomeInfo.getQrCodeUrl(),false);
                        mDyljdds.setText("当月累计订单数");
                        mDyljmoney.setText("当月累计订单金额");
                        btnDayWork.setVisibility(View.VISIBLE);
                    } else if (this.driverHomeInfo.getBusinessType() == 2) {
                        ImageUtils.loadImageMaybeRounded(mContext, mImgQrcodeMpd, driverHomeInfo.getQrCodeKUrl(),false);
                        mDyljdds.setText("今日产值");
                        mDyljmoney.setText("本月产值");
                        btnWork.setVisibility(View.GONE);
                    }
                    // 手机推广
                    ImageUtils.loadImageMaybeRounded(mContext, mImgQrcodSjtg, driverHomeInfo.getSpreadCodeUrl(),false);

                    // The join and off-work controls are hidden and the approved status label is
                    // set on both the home card and the drawer.
                    noCarInfo.setVisibility(View.GONE);
                    mMainBtnJion.setVisibility(View.GONE);
                    btnOffWork.setVisibility(View.GONE);
                    btnKcOrder.setVisibility(View.GONE);
                    userState.setText(R.string.str_user_state_ok);
                    userState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state_ok));
                    mLlMenuState.setText(R.string.str_user_state_ok);
                    mLlMenuState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state_ok));

                    // Called last, so the business-type texts it sets override the ones written
                    // above for type 1.
                    showDriverInfo();
                }
                break;
            // Uses the same background drawable as status 2, with only the string changed to the
            // failed state.
            case 4:
                mLlMenuLxdls.setVisibility(View.VISIBLE);
                mMainPanelMoney.setVisibility(View.GONE);
                btnDayWork.setVisibility(View.GONE);
                noCarInfo.setVisibility(View.GONE);
                mMainPanelSjtg.setVisibility(View.GONE);
                mMainBtnJion.setVisibility(View.GONE);
                btnOffWork.setVisibility(View.GONE);
                btnKcOrder.setVisibility(View.GONE);
                btnWork.setVisibility(View.GONE);
                mMainPanelKsOrder.setVisibility(View.GONE);
                userState.setText(R.string.str_user_state_error);
                userState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state));
                mLlMenuState.setText(R.string.str_user_state_error);
                mLlMenuState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state));
                showDriverInfo();
                break;
            // An unknown status changes nothing besides the phone texts and mllMenuYwlx set above.
            default:
                break;
        }
    }

    /**
     * Sends goOffWork with the current GPS latitude and longitude. The off-work button calls this
     * after showing its loading dialog, which kGoOffWorkOk or onStopLoad later closes.
     */
    @Override
    public void refreshHomeData() {
        LocationInfo bdLocationInfo = GpsUtils.getLocation();
        mPresenter.goOffWork(com.zaltaren.driver.utils.CommonUtils.getQueryToken(), bdLocationInfo.getLatitude(), bdLocationInfo.getLongitude());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Rendering the cached JSON first fills the screen before loadInsuranceTips returns; with
        // no cached copy the layout stays in its XML defaults until the presenter answers.
        String json = KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null);
        if (json != null) {
            driverHomeInfo = com.zaltaren.driver.utils.GsonUtils.fromJson(json, DriverHomeInfo.class);
            // If this cached info routes to another home screen, finish is only scheduled, so the
            // remaining setup below still runs on this activity.
            baseinfoSuccess(driverHomeInfo);
        }

        // Keeps the display on while the home screen is in front, so location and dispatch keep
        // running in view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHomeDrawerLayou.addDrawerListener(homeDrawerListener);
        // RxBus registration is paired with the unregister in onDestroy; a second register without
        // it would duplicate subscriptions.
        RxBus.get().register(this);
        this.loadInsuranceTips();
        com.zaltaren.driver.utils.DriverCache.loadCanNotReceiveReasons();
        // The false argument is passed to the update check as given; the check runs on every
        // creation of this screen.
        AppUpdater.checkUpdate(mContext, false);
    }

    /**
     * Closes the dialog and opens the order screen once the presenter reports continueWork
     * succeeded.
     */
    @Override
    public void kContinueWorkOk() {
        dismissLoadingDialog();
        super.intent2Activity(CarKcOrderActivity.class);
    }

    /**
     * After going off work, only btnWork remains, so the driver can start again.
     */
    @Override
    public void kGoOffWorkOk() {
        dismissLoadingDialog();
        btnDayWork.setVisibility(View.GONE);
        btnWork.setVisibility(View.VISIBLE);
        btnOffWork.setVisibility(View.GONE);
        btnKcOrder.setVisibility(View.GONE);
    }

    /**
     * Going on duty swaps to off-work plus order buttons and starts background location under the
     * same "ZTC_LOCATION" tag that onResume uses.
     */
    @Override
    public void kGoToWorkOk() {
        dismissLoadingDialog();
        btnDayWork.setVisibility(View.GONE);
        btnWork.setVisibility(View.GONE);
        btnOffWork.setVisibility(View.VISIBLE);
        btnKcOrder.setVisibility(View.VISIBLE);
        BackgroundLocationManager.getInstance().startLocation("ZTC_LOCATION");
    }

    /**
     * Success of the suspendWork call started by the log-out button ends in logout.
     */
    @Override
    public void kSuspEndWorkOk() {
        mPresenter.logout();
    }

    /**
     * Clears the cached login and home info before stopping location, voice and audio. It then
     * finishes every activity on the stack, including this one, so no screen survives with stale
     * state.
     */
    @Override
    public void logoutSuccess() {
        com.zaltaren.driver.utils.DriverCache.clearLoginState();
        com.zaltaren.driver.utils.DriverCache.clearHomeInfoPlaceholder();
        BackgroundLocationManager.getInstance().destroy();
        VoiceManager.getInstance(mContext).destroy();
        AudioPlayer.getInstance(mContext).release();
        ActivityStackManager.getInstance().finishAllActivity();
    }

    /**
     * 取消注册bus事件
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // The listener is removed before super.onDestroy so the drawer drops its reference while
        // the views are still bound.
        mHomeDrawerLayou.removeDrawerListener(homeDrawerListener);
        super.onDestroy();
    }

    /**
     * Code 604 shows the re-login message, finishes this screen and opens LoginActivity. Any other
     * code only shows msg as an error toast and leaves the screen as it is.
     */
    @Override
    public void onError(int code, String msg) {
        if (code == 604) { // 授权失效，重新登录
            ToastUtils.showError(getString(R.string.err_sqsbcxdl));
            finish();
            LoginActivity.launch(mContext);
        } else {
            ToastUtils.showError(msg);
        }
    }

    /**
     * Moves the whole task to the background instead of finishing, so the activity and its
     * location work survive the second back press.
     */
    @Override
    public void onExit() {
        moveTaskToBack(true);
    }

    /**
     * Back is always consumed. With the drawer open, tryCloseDrawer closes it and returns false,
     * so nothing else happens. With it closed, it returns true and exitBy2Click starts a 2000 ms
     * window: the first press calls onRetry, and a second press within the window calls onExit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 侧滑菜单打开时先关闭菜单
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean hasClose = tryCloseDrawer();
            if (hasClose) {
                ClickUtils.exitBy2Click(2000, this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on every resume. It starts background location under the same "ZTC_LOCATION" tag used
     * by kGoToWorkOk and checks permissions with no-op callbacks.
     */
    @Override
    protected void onResume() {
        // A drawer left open when the screen was covered is closed on return.
        this.tryCloseDrawer();
        BackgroundLocationManager.getInstance().startLocation("ZTC_LOCATION");
        super.checkPermissions(new DialogBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOK() {

            }
        });
        // The boolean result is ignored here; the start-work and order clicks use it to stop their
        // action.
        this.checkDriverRestrictions();
        super.onResume();
    }

    @Override
    public void onRetry() {
        ToastUtils.showNormal("再按一次退出程序");
    }

    @Override
    public void onStartLoad() {

        super.onStartLoad();
    }

    /**
     * Dismissing after super.onStopLoad closes any loading dialog this screen opened when a
     * request ends, including failed requests.
     */
    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    /**
     * ButterKnife routes every listed view to onViewClicked; an id with no case below falls
     * through to super.onViewClicked.
     */
    @OnClick(value = { R.id.main_btn_kc_work, R.id.main_btn_kc_order, R.id.main_btn_kc_offwork,
            R.id.main_btn_daywork, R.id.main_driverHeadPicUrlr, R.id.img_qrcodempd, R.id.sjtg_cktg,
            R.id.main_btn_jion, R.id.ll_menu_setting, R.id.ll_menu_wallet, R.id.main_login_out, R.id.main_login_refresh,
            R.id.main_have_car_info, R.id.ll_menu_order, R.id.img_qrcod_sjtg, R.id.ll_menu_phb, 2131297138})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qrcod_sjtg:
                // Opens the full-size dialog for the spread code, the same URL shown in
                // mImgQrcodSjtg.
                this.showQrCodeDialog(driverHomeInfo.getSpreadCodeUrl());
                break;

            case R.id.main_btn_jion:
                // 司机入驻

                JoinTyActivity.start(mContext);
                break;

            case R.id.main_login_refresh:

                this.loadInsuranceTips();
                break;

            case R.id.main_login_out:
                // 显示退出对话框

                new MaterialDialog.Builder(mContext)
                        .content("确认退出吗?").positiveText("退出").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming starts suspendWork; its success reaches kSuspEndWorkOk, which
                        // calls logout, ending in logoutSuccess. The negative button or a cancel
                        // does nothing.
                        mPresenter.suspendWork(com.zaltaren.driver.utils.CommonUtils.getQueryToken());
                    }
                }).negativeText("返回").cancelable(true).show();
                break;
            case R.id.main_driverHeadPicUrlr:
                // The drawer content width is set to 260 dp, converted to pixels for this device,
                // every time before it is opened.
                ViewGroup.LayoutParams layoutParams = mLlMenu.getLayoutParams();
                layoutParams.width = DensityUtils.dip2px(260.0F);
                mLlMenu.setLayoutParams(layoutParams);
                mHomeDrawerLayou.clearFocus();
                mHomeDrawerLayou.openDrawer(Gravity.START);
                break;
            case R.id.img_qrcodempd:
                // 显示二维码保存到相册
                if (driverHomeInfo.getBusinessType() == 1) {
                    this.showQrCodeDialog(driverHomeInfo.getQrCodeUrl());
                } else if (driverHomeInfo.getBusinessType() == 2) {
                    this.showQrCodeDialog(driverHomeInfo.getQrCodeKUrl());
                }

                break;
            // Both the spread-view link and the drawer ranking entry open the same ranking screen.
            case R.id.sjtg_cktg:
            case R.id.ll_menu_phb:

                // 排行榜
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                tryCloseDrawer();
                PhbActivity.start(mContext);
                break;

            case R.id.ll_menu_setting:
                // 设置
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                this.tryCloseDrawer();
                SettingActivity.start(mContext, 1);
                break;
            case R.id.ll_menu_wallet:
                // 钱包
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                this.tryCloseDrawer();
                intent2Activity(WalletActivity.class);

                break;
            case R.id.ll_menu_order:
                // 历史订单
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                this.tryCloseDrawer();
                // 区分快车Or网约车
                if (driverHomeInfo.isKCar()) {
                    HisOrderActivity.start(mContext, 2);
                } else {
                    ScheduleActivity.launch(mContext, 2);
                }
                break;
            case R.id.main_btn_kc_work:
                // 开始工作
                if (this.checkDriverRestrictions()) {
                    return;
                }
                this.checkPermissions(new DialogBack() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOK() {
                        // The location is read only after permissions are confirmed, so goToWork
                        // gets the latest fix.
                        LocationInfo bdLocationInfo = GpsUtils.getLocation();
                        mPresenter.goToWork(com.zaltaren.driver.utils.CommonUtils.getQueryToken(),
                                bdLocationInfo.getLatitude(), bdLocationInfo.getLongitude());
                    }
                });
                break;
            case R.id.main_btn_daywork:
                // 开始工作
                this.checkPermissions(new DialogBack() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOK() {
                        // The status is checked inside onOK. A null info or status 1 and status 2
                        // each show a toast; every other status, including 4, opens the schedule
                        // in mode 1.
                        if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() == 1) {
                            ToastUtils.showNormal("您还没入驻，请先入驻");
                        } else if (driverHomeInfo.getDriverStatus() == 2) {
                            ToastUtils.showNormal("您提交的资料待审核中,请等待");
                        } else {
                            ScheduleActivity.launch(mContext, 1);
                        }
                    }
                });
                break;
            case R.id.main_btn_kc_order:
                // Uses the same restriction and permission gate as the start button; success
                // arrives in kContinueWorkOk.
                if (this.checkDriverRestrictions()) {
                    return;
                }
                this.checkPermissions(new DialogBack() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOK() {
                        LocationInfo bdLocationInfo = GpsUtils.getLocation();
                        mPresenter.continueWork(com.zaltaren.driver.utils.CommonUtils.getQueryToken(),
                                bdLocationInfo.getLatitude(), bdLocationInfo.getLongitude());
                    }
                });

                break;
            case R.id.main_btn_kc_offwork:
                // 下班
                this.checkPermissions(new DialogBack() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOK() {
                        // The loading dialog stays open through the goOffWork call and is closed
                        // by kGoOffWorkOk or onStopLoad.
                        showLoadingDialog("下班停止调度...");
                        refreshHomeData();
                    }
                });
                break;
            case R.id.main_have_car_info:
                // 已绑定车辆，编辑车辆信息
                CarInfoActivity.launch(mContext, 0);
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar with barcolorA through ImmersionBar.
        ImmersionBar.with(this).statusBarColor(R.color.barcolorA).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen, so leaving it goes only through the back key
        // handling in onKeyDown.
        return false;
    }

    /**
     * The intent carries no extras; the info and its token reach the new screen only through
     * DriverCache, which getQueryToken later reads for every presenter call.
     */
    public static void start(Context context, DriverHomeInfo driverHomeInfo) {
        com.zaltaren.driver.utils.DriverCache.saveDriverHomeInfo(driverHomeInfo);
        com.zaltaren.driver.utils.DriverCache.saveQueryToken(driverHomeInfo.getToken());
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dialog is shown before its image view is looked up, since findViewById works only once
     * the custom view is inflated. The download button saves the image only when both storage
     * permissions are already granted. Otherwise it shows a warning and leaves the dialog open.
     */
    private void showQrCodeDialog(final String url) {
        MaterialDialog builder = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_qrcode_down, false).show();
        ImageView imageView = (ImageView) builder.findViewById(R.id.img_qrcodempd_down);
        ImageUtils.loadImageMaybeRounded(mContext, imageView, url, false);
        ImageView downloadBtn = (ImageView) builder.findViewById(R.id.img_qrcodempd_down_btn);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    // The QR dialog is closed before the loading dialog is shown, so the two are
                    // never stacked.
                    builder.dismiss();
                    showLoadingDialog("图片下载中...");
                    ImageUtils.saveRemoteImage(mContext, url, new DialogBack() {
                        @Override
                        public void onCancel() {
                            // The save callbacks arrive on the saving thread, so UI work is posted
                            // back to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    ToastUtils.showNormal("图片下载失败");
                                }
                            });
                        }

                        @Override
                        public void onOK() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    ToastUtils.showNormal("二维码图片已下载放入相册");
                                }
                            });
                        }
                    });
                } else {
                    ToastUtils.showWarning("用户您好，你拒绝授权存储权限，图片不能保存到您的手机相册,请在手机设置打开存储权限");
                }
            }
        });
    }

    /**
     * 是否关闭了slide menu
     *
     * @return true 可以关闭UI acitivity，默认手机找android自己处理
     */
    @Override
    protected boolean tryCloseDrawer() {
        mHomeDrawerLayou.clearFocus();
        // Returns false when it had to close an open drawer and true when none was open; for
        // example, back with the drawer open closes it, and the next back starts the exit window.
        if (mHomeDrawerLayou.isDrawerOpen(Gravity.START)) {
            mHomeDrawerLayou.closeDrawer(Gravity.START);
            return false;
        }
        return true;
    }

}
