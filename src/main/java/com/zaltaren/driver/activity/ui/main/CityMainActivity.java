/*
 * Home screen for the intercity driver mode. It shows the driver's score, avatar, today's figures,
 * queue positions and current route, and it switches order taking on and off. Each resume asks the
 * presenter for home info. baseinfoSuccess then either hands off to MainActivity, or caches the
 * info and starts three more presenter loads whose callbacks fill the labels. Taking-orders state
 * lives in DriverCache; cjcGoToWorkOk and cjcGoOffWorkOk redraw the bottom controls from it, and
 * shouldPlayVoice decides whether they also play audio. Location tracking runs in foreground mode
 * on resume and switches to background mode on stop.
 */
package com.zaltaren.driver.activity.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.hisorder.HisOrderActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.activity.ui.reputation.ReputationActivity;
import com.zaltaren.driver.activity.ui.wallet.WalletDetailActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.service.AppMonitorService;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.system.PhoneUtils;

import org.apache.commons.lang3.StringUtils;

public class CityMainActivity extends MainBaseActivity<CityMainPresenter> implements CityMainContract.View {
    /**
     * Set to false only by loadInsuranceTips, for one redraw, so that a refresh from cached state
     * stays silent. Both work-state callbacks reset it to true, so changes driven by the presenter
     * play audio.
     */
    private boolean shouldPlayVoice = true;
    /**
     * Today's income label, filled by cjcDriverGetTodayDataOk with a 元 suffix; dayorders and
     * dayjdcs below hold today's order count and the ongoing-order count from the same callback.
     */
    @BindView(R.id.pdtl_pm)
    TextView daymoneys;
    @BindView(R.id.pdtl_pmtotal)
    TextView dayorders;
    @BindView(R.id.mkc_jdcs)
    TextView dayjdcs;
    @BindView(R.id.reputation_val)
    TextView reputationVal;
    @BindView(R.id.citym_header_img)
    RadiusImageView mkcHeaderImg;
    /**
     * Today's and tomorrow's queue position texts, both set from DriverWorkSort.
     */
    @BindView(R.id.citym_jrph)
    TextView mCitymJrph;
    @BindView(R.id.citym_mrph)
    TextView mCitymMrph;
    @BindView(R.id.citym_startcity)
    TextView mStartCity;
    @BindView(R.id.citym_endcity)
    TextView mEndCity;
    /**
     * Bottom start label and stop panel: when idle, the label reads 开始接单 and the panel is hidden;
     * while working, the label reads 接单中... and the panel is shown.
     */
    @BindView(R.id.citym_bottom_txt)
    TextView mCityBottomStart;
    @BindView(R.id.citym_bottom_stop)
    LinearLayout mCityBottomStop;

    // 按缓存的接单状态刷新底部按钮，不播报语音
    private void loadInsuranceTips() {
        // Runs on every call, including the one from initView and the one after each onResume.
        DriverCache.clearNowReceiving();
        // Must be set before the callback runs so that the callback skips audio; the callback
        // restores true itself.
        this.shouldPlayVoice = false;
        if (DriverCache.isDriverWorking()) {
            this.cjcGoToWorkOk();
        } else {
            this.cjcGoOffWorkOk();
        }
    }


    /**
     * Handles the loadHomeInfo result. A null result counts as a lost login: login state is
     * cleared and onError(604) shows the error, finishes this screen and opens LoginActivity.
     * Driver status 1 or 2 clears the activity stack and restarts in MainActivity without caching
     * the info. Any other status updates the view, caches the info and requests sort, today data
     * and line.
     */
    @Override
    public void baseinfoSuccess(DriverHomeInfo driverHomeInfo) {
        dismissLoadingDialog();
        if (driverHomeInfo == null) {
            DriverCache.clearLoginState();
            this.onError(604, "登陆失效");
            return;
        }
        this.driverHomeInfo = driverHomeInfo;
        if (this.driverHomeInfo.getDriverStatus() == 1 || this.driverHomeInfo.getDriverStatus() == 2) {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this, driverHomeInfo);
            return;
        }
        super.updateDriverView();
        DriverCache.saveDriverHomeInfo(driverHomeInfo);
        // Score shown with a 分 suffix, so a score of 4.9 becomes "4.9分".
        reputationVal.setText(String.format("%s分", driverHomeInfo.getScore()));
        if (StringUtils.isNotBlank(this.driverHomeInfo.getDriverHeadPicUrl())) {
            // The avatar loads only for a non-blank URL, with corner radius 30; otherwise the
            // image is left unchanged.
            ImageUtils.loadImageWithRadius(mContext, mkcHeaderImg, this.driverHomeInfo.getDriverHeadPicUrl(), 30);
        }
        mPresenter.loadDriverSort(CommonUtils.getQueryToken());
        mPresenter.loadTodayData(CommonUtils.getQueryToken());
        mPresenter.loadDriverLine(CommonUtils.getQueryToken());
        // The boolean result is ignored here; the same check gates the start button in
        // onViewClicked.
        this.checkDriverRestrictions();
    }

    @Override
    public void cjcDriverGetDriverSortOk(DriverWorkSort driverSort) {
        mCitymJrph.setText(driverSort.getTodaySort());
        mCitymMrph.setText(driverSort.getTomorrowSort());
    }

    /**
     * Formats today's figures: 3 ongoing orders, 12 orders in total and an income of 256 become
     * "3单", "12单" and "256元".
     */
    @Override
    public void cjcDriverGetTodayDataOk(DriverTodayData todayData) {
        dayjdcs.setText(String.format("%s单", todayData.getOrderGoingNum()));
        dayorders.setText(String.format("%s单", todayData.getTodayOrderNum()));
        daymoneys.setText(String.format("%s元", todayData.getTodayIncome()));
    }

    @Override
    public void cjcDriverLineOk(DriverNowLine driverNowLine) {
        mStartCity.setText(driverNowLine.getStartCity());
        mEndCity.setText(driverNowLine.getEndCity());
    }

    /**
     * Stop-work state: plays the stop prompt unless muted, records not-working in DriverCache,
     * resets the bottom controls and sets shouldPlayVoice back to true.
     */
    @Override
    public void cjcGoOffWorkOk() {
        if (this.shouldPlayVoice) {
            AudioPlayer.getInstance(mContext).playStopOrder();
        }
        DriverCache.stopWorking();
        mCityBottomStart.setText("开始接单");
        mCityBottomStop.setVisibility(View.GONE);
        this.shouldPlayVoice = true;
    }

    /**
     * Start-work counterpart; after recording working in DriverCache it also refreshes sort, today
     * data and line, which cjcGoOffWorkOk does not do.
     */
    @Override
    public void cjcGoToWorkOk() {
        if (this.shouldPlayVoice) {
            AudioPlayer.getInstance(mContext).playStartOrder();
        }
        DriverCache.startWorking();
        mCityBottomStart.setText("接单中...");
        mCityBottomStop.setVisibility(View.VISIBLE);
        this.shouldPlayVoice = true;
        mPresenter.loadDriverSort(CommonUtils.getQueryToken());
        mPresenter.loadTodayData(CommonUtils.getQueryToken());
        mPresenter.loadDriverLine(CommonUtils.getQueryToken());
    }

    /**
     * Sends the current GPS fix through reportDriverLocation; the bottom stop button calls this
     * method.
     */
    @Override
    public void refreshHomeData() {
        LocationInfo info = GpsUtils.getLocation();
        mPresenter.reportDriverLocation(CommonUtils.getQueryToken(), info.getLatitude(), info.getLongitude());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Seeds driverHomeInfo from the JSON stored under OBJECT_DEIVER_HOME_INFO, so it can be
        // set before the first loadHomeInfo reply; with no stored value, the field keeps its
        // current value.
        String str = KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null);
        if (str != null) {
            this.driverHomeInfo = GsonUtils.fromJson(str, DriverHomeInfo.class);
        }
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This registration is paired with the unregister in onDestroy.
        RxBus.get().register(this);
        loadInsuranceTips();
    }

    /**
     * Unregisters from RxBus and releases the shared AudioPlayer before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        AudioPlayer.getInstance(mContext).release();
        super.onDestroy();
    }

    /**
     * Code 604, which baseinfoSuccess also uses for null home info, shows a fixed resource
     * message, finishes this screen and opens LoginActivity; any other code just shows the given
     * message.
     */
    @Override
    public void onError(int code, String message) {
        if (code == 604) {
            ToastUtils.showError(getString(R.string.err_sqsbcxdl));
            finish();
            LoginActivity.launch(mContext);
        } else {
            ToastUtils.showError(message);
        }
    }

    /**
     * Sends the task to the back instead of finishing, so the activity and its state survive the
     * exit gesture.
     */
    @Override
    public void onExit() {
        moveTaskToBack(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Switches location to foreground mode: starts tracking with the CJC_LOCATION tag and stops
     * any background tracking that onStop started. The monitor service starts only if
     * insuranceChecked is set. Home info is then reloaded and the bottom controls are redrawn
     * silently from the cache.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BackgroundLocationManager.getInstance().startLocation("CJC_LOCATION");
        BackgroundLocationManager.getInstance().stopBackgroundLocation();
        if (insuranceChecked) {
            AppMonitorService.start(mContext);
        }

        mPresenter.loadHomeInfo(CommonUtils.getQueryToken());
        loadInsuranceTips();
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
     * Background location starts only when the application reports idle and the float button is
     * shown; the monitor service also starts in that case if insuranceChecked is set. onResume
     * stops that background location again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissLoadingDialog();
        MyApp mApp = ((MyApp) getApplication());
        if (mApp.isIdle() && DriverCache.isFloatButtonShown()) {
            if (insuranceChecked) {
                AppMonitorService.start(mActivity);
            }
            BackgroundLocationManager.getInstance().startBackgroundLocation();

        }
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
    }

    /**
     * Uses a drawable, not a colour, as the status bar background.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtils.with(this).setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar)).apply();
    }

    /**
     * Base handling runs first, then the view id picks the action. CityCarActivity opens with one
     * mode per control: panel_d 1, panel_e 2, panel_sub and btn_ckph 3, header image 4, bt_c 5.
     */
    @OnClick({R.id.citym_header_img, R.id.citym_bottom_txt, R.id.citym_bottom_stop, R.id.citym_panel_d,
            R.id.citym_panel_e, R.id.citym_panel_sub, R.id.citym_btn_ckph, R.id.citym_bt_c,
            R.id.citym_header_tel_txt, R.id.citym_header_tel, R.id.bt_b, R.id.bt_g, R.id.bt_a})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.bt_a:
                WalletDetailActivity.start(mContext, 1);
                break;
            case R.id.citym_header_img:
                CityCarActivity.start(mContext, 4);
                break;
            // Start button: shows a toast and does nothing else if already working, and stops when
            // checkDriverRestrictions returns true; otherwise startOrdering sends the current
            // position. The controls change only when cjcGoToWorkOk is called back.
            case R.id.citym_bottom_txt:
                if (DriverCache.isDriverWorking()) {
                    ToastUtils.showInfo("司机已接单中...");
                } else {
                    if (this.checkDriverRestrictions()) {
                        return;
                    }
                    LocationInfo info = GpsUtils.getLocation();
                    mPresenter.startOrdering(CommonUtils.getQueryToken(), info.getLatitude(), info.getLongitude());
                }
                break;
            case R.id.citym_bottom_stop:
                this.refreshHomeData();
                break;
            case R.id.citym_panel_d:
                CityCarActivity.start(mContext, 1);
                break;
            case R.id.citym_panel_e:
                CityCarActivity.start(mContext, 2);
                break;
            case R.id.citym_btn_ckph:
            case R.id.citym_panel_sub:
                CityCarActivity.start(mContext, 3);
                break;
            case R.id.citym_bt_c:
                CityCarActivity.start(mContext, 5);
                break;
            case R.id.citym_header_tel:
            case R.id.citym_header_tel_txt:
                // The dial runs only from onOK of the permission check, which is why the lint
                // warning is suppressed; cancelling does nothing.
                checkPermissions(new DialogBack() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    @SuppressLint("MissingPermission")
                    public void onOK() {
                        PhoneUtils.call(ResUtils.getString(R.string.zuobiao_kftel));
                    }
                });

                break;
            case R.id.bt_b:
                HisOrderActivity.start(mContext, 3);
                break;
            case R.id.bt_g:
                // Passes the score from driverHomeInfo, as set by initView or baseinfoSuccess.
                ReputationActivity.start(mContext, this.driverHomeInfo.getScore());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_city;
    }

    /**
     * Swipe-to-go-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
