/*
 * Driver home screen that shows today's figures, switches the driver between working, paused and
 * off duty, and shows QR codes. Presenter callbacks such as baseinfoSuccess, kGoToWorkOk and
 * driverKToggleStatusOk update the views and the shared DriverCache state. RxBus events arrive on
 * methods marked with Subscribe, which only fire once initView has registered the activity. A
 * Handler runnable ticks every five seconds from loadInsuranceTips until destroy; it refreshes the
 * QR code and home data and prompts a paused driver. The label of the suspend button holds the
 * paused state: "暂停听单" means orders are being received and anything else means paused.
 */
package com.zaltaren.driver.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.PayedInfoBean;
import com.zaltaren.driver.activity.data.model.bean.AgentNoteMsg;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.hisorder.HisOrderActivity;
import com.zaltaren.driver.activity.ui.kcorder.MyOrderActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.activity.ui.phb.PhbActivity;
import com.zaltaren.driver.activity.ui.reputation.ReputationActivity;
import com.zaltaren.driver.activity.ui.set.SettingActivity;
import com.zaltaren.driver.activity.ui.wallet.WalletDetailActivity;
import com.zaltaren.driver.adapter.PayedInfoAdapter;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.service.AppMonitorService;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.recorder.RecordUploadManager;
import com.zaltaren.driver.utils.voice.VoiceManager;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class KcMainActivity extends MainBaseActivity<KcMainPresenter> implements KcMainContract.View {
    @BindView(R.id.mkc_header)
    RadiusImageView mkcHeaderImg;
    @BindView(R.id.mkc_jdcs)
    TextView dayjdcs;
    @BindView(R.id.reputation_val)
    TextView reputationVal;
    @BindView(R.id.pdtl_pm)
    TextView daymoneys;
    @BindView(R.id.pdtl_pmtotal)
    TextView dayorders;
    @BindView(R.id.dayzxsc_val)
    TextView mDayZxscVal;

    @BindView(R.id.mkc_btn_startwork)
    Button btnStartWork;
    @BindView(R.id.mkc_btn_endtwork)
    Button btnEndWork;
    @BindView(R.id.mkc_suspend)
    Button mMkcSuspend;
    @BindView(R.id.mkc_layout_d)
    ConstraintLayout mMkcLayoutD;

    @BindView(R.id.mkc_payed_list)
    RecyclerView mkcPayedList;
    @BindView(R.id.mkc_cjmoney)
    ImageView mkcCjMoneyBtn;

    @Override
    public void agentDriverMessageOK(List<AgentNoteMsg> agentNoteMsgList) {
        // A null or empty list leaves agentNotes unchanged. agentNotes becomes the same list
        // object, so the removals below also shrink the caller's list. A note is skipped when
        // DriverCache.saveNoteMsg returns true; otherwise it is removed from agentNotes and its
        // content is spoken.
        if (agentNoteMsgList != null && agentNoteMsgList.size() != 0) {
            agentNotes = agentNoteMsgList;
            // iterate over a copy, entries are removed from the list inside the loop
            for (AgentNoteMsg note : new ArrayList<>(agentNoteMsgList)) {
                if (DriverCache.saveNoteMsg(note)) {
                    continue;
                }

                if (agentNotes.size() > 0) {
                    agentNotes.remove(note);
                }

                VoiceManager.getInstance(mContext).speak(note.getContent());
            }
        }
    }

    /**
     * Fired over RxBus when the privacy protocol is agreed, and starts the same location and
     * permission flow that initView runs.
     */
    @Subscribe(tags = {
            @Tag("PRIVACY_POLICY_AGREE_PROTOCOL")
    })
    public void agreeProtocol(Bundle bundle) {
        requestLocationPermission();
    }

    /**
     * 请求位置权限业务
     */
    private void requestLocationPermission() {
        // 启动后台获取位置
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");

        // 权限检查
        checkPermissions(new DialogBack() {
            // Granting needs no action here because background location was started before the
            // check.
            @Override
            public void onOK() {
            }

            @Override
            public void onCancel() {
                AudioPlayer.getInstance(mContext).playPermission();
                ToastUtils.showError("请先对坐标司机赋予权限，才能正常接单");
            }
        });
    }

    /**
     * Sends the current token and GPS coordinates to the presenter's work status call.
     */
    @Override
    public void refreshHomeData() {
        LocationInfo locationInfo = GpsUtils.getLocation();
        mPresenter.submitWorkStatus(CommonUtils.getQueryToken(), locationInfo.getLatitude(), locationInfo.getLongitude());
    }

    /**
     * Starts the five-second timer with a first delay of ten seconds, then asks the presenter to
     * play the configured video key.
     */
    public void loadInsuranceTips() {
        handler.postDelayed(mTimerRunnable, 10000L);
        mPresenter.playVideo(CommonUtils.getQueryToken(), "driver.app.video.play");
    }

    /**
     * 剩下拒单次朔（默认2次）
     */
    private String remainingRejectCount(String rejectOrderNum) {
        int rejectNum = NumberUtils.toInt(rejectOrderNum, 0);
        if (rejectNum == 0) {
            return String.valueOf(2);
        }

        int remainingCount = 2 - rejectNum;
        if (remainingCount <= 0) {
            return "0";
        }

        return String.valueOf(remainingCount);
    }

    @Override
    public void baseinfoSuccess(DriverHomeInfo driverHomeInfo) {
        // A driver status of 1 or 2 clears the activity stack and opens MainActivity instead. Any
        // other status fills this screen, and a null result clears the login state.
        dismissLoadingDialog();
        this.driverHomeInfo = driverHomeInfo;
        if (driverHomeInfo != null && (this.driverHomeInfo.getDriverStatus() == 1 || this.driverHomeInfo.getDriverStatus() == 2)) {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this, driverHomeInfo);
            return;
        } else {
            if (driverHomeInfo != null) {
                if (driverHomeInfo.getType() == 2) {
                    // The mkc_cjmoney entry is shown only for type 2.
                    mkcCjMoneyBtn.setVisibility(View.VISIBLE);
                } else {
                    mkcCjMoneyBtn.setVisibility(View.GONE);
                }
                mPresenter.fetchAgentNotes(CommonUtils.getQueryToken());
                DriverCache.saveDriverHomeInfo(driverHomeInfo);
                // When isEndWork is true but DriverCache still marks the driver as working, the
                // same presenter call as the start button is sent. Otherwise the start button
                // replaces the working panel. When isEndWork is false the cache is set to working
                // and the working panel is shown.
                if (this.driverHomeInfo.isEndWork()) {
                    if (DriverCache.isDriverWorking()) {
                        LocationInfo locationInfo = GpsUtils.getLocation();
                        mPresenter.publishVideo(CommonUtils.getQueryToken(), locationInfo.getLatitude(), locationInfo.getLongitude());
                    } else {
                        DriverCache.hideFloatButton();
                        btnStartWork.setVisibility(View.VISIBLE);
                        mMkcLayoutD.setVisibility(View.GONE);
                    }
                } else {
                    DriverCache.startWorking();
                    DriverCache.showFloatButton();
                    btnStartWork.setVisibility(View.GONE);
                    mMkcLayoutD.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isNotBlank(this.driverHomeInfo.getDriverHeadPicUrl()))
                    ImageUtils.loadImageWithRadius(mContext, mkcHeaderImg, this.driverHomeInfo.getDriverHeadPicUrl(), 30);
                super.updateDriverView();

                String reminingSwitchCount = remainingRejectCount(driverHomeInfo.getTodayRejectOrderNum());
                dayjdcs.setText(String.format("%s次", reminingSwitchCount));
                dayorders.setText(String.format("%s单", driverHomeInfo.getTodayOrderNum()));
                daymoneys.setText(String.format("%s元", driverHomeInfo.getTodayIncome()));
                reputationVal.setText(String.format("%s分", driverHomeInfo.getScore()));

                // Minutes are formatted in hours and minutes: 135 gives "2时15分", 120 gives "2小时",
                // 45 keeps the raw text "45分钟", and 0 or unparsable text gives "0分钟".
                int onlineMinute = NumberUtils.toInt(this.driverHomeInfo.getOnlineDurationToday(), 0);
                if (onlineMinute > 0) {
                    if (onlineMinute >= 60) {
                        int hour = onlineMinute / 60;
                        int minute = onlineMinute % 60;
                        if (minute > 0) {
                            mDayZxscVal.setText(String.format("%d时%d分", hour, minute));
                        } else {
                            mDayZxscVal.setText(String.format("%d小时", hour));
                        }
                    } else {
                        mDayZxscVal.setText(String.format("%s分钟", this.driverHomeInfo.getOnlineDurationToday()));
                    }
                } else {
                    mDayZxscVal.setText("0分钟");
                }

                // When checkDriverRestrictions returns true, the cached working state is cleared
                // and the work status is resent.
                if (checkDriverRestrictions()) {
                    DriverCache.stopWorking();
                    refreshHomeData();
                } else {
                    checkDriverRestrictions();
                }

            } else {
                // 强制清楚登录信息
                DriverCache.clearLoginState();
            }
        }
    }

    @Subscribe(tags = {
            @Tag("DEIVER_ORDER_QRCOCE_IMG")
    })
    public void createNewQrCode(Bundle bundle) {
        // getInt returns 0 when the "success" key is missing, so an absent flag takes the expired
        // branch and shows the refresh hint.
        int autoSubmit = bundle.getInt("success");
        String typeName = bundle.getString("typeName");
        String imgQrCodeUrl = bundle.getString("imgQrCodeUrl");
        if (autoSubmit == 1) {
            showQrCodeDialog(imgQrCodeUrl, typeName);
        } else {
            ToastUtils.showError(typeName.concat("已经失效，请点击刷新按钮"));
        }
    }

    /**
     * Flips the suspend button using its own label as the state. Entering pause also zeroes
     * idleTicks and ttsEndCount, so the timer's idle prompt counts from this moment.
     */
    @Override
    public void driverKToggleStatusOk() {
        if ("暂停听单".equals(mMkcSuspend.getText().toString())) {
            AudioPlayer.getInstance(mContext).playSuspend();
            idleTicks = 0;
            ttsEndCount = 0;
            mMkcSuspend.setText("暂停中...");
            mMkcSuspend.setTextColor(ResUtils.getColor(R.color.cl_fff8126));
        } else {
            AudioPlayer.getInstance(mContext).playContinue();
            mMkcSuspend.setText("暂停听单");
            mMkcSuspend.setTextColor(ResUtils.getColor(R.color.barcolorB));
        }
    }

    @Override
    public void driverOrderPayedListOk(List<PayedInfoBean> payedInfoBeans) {
        // A new adapter and layout manager are built on every callback, so the list always shows
        // exactly the latest result.
        PayedInfoAdapter adapter = new PayedInfoAdapter(payedInfoBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        mkcPayedList.setAdapter(adapter);
        mkcPayedList.setLayoutManager(manager);

        // Only the first entry is announced, and only once: its id is marked paid after speaking,
        // so later polls that return the same entry stay silent. A new payment also triggers a QR
        // code refresh.
        if (payedInfoBeans.size() == 0) {
            return;
        }
        PayedInfoBean info = payedInfoBeans.get(0);
        if (DriverCache.isOrderPaid(info.getId())) {
            return;
        }
        mPresenter.refreshQrCode(CommonUtils.getQueryToken());
        // 当前页面的订单走播报语音逻辑
        String voiceBroadcast = String.format("收到%s付款%s元", info.getTxt(), info.getMoney());
        VoiceManager.getInstance(mContext).speak(voiceBroadcast);
        DriverCache.markOrderPaid(info.getId());
    }

    @Override
    public void driverRefreshQrCodeSingleOk(String data) {
        // Requests another QR refresh before showing the returned data in the QR view.
        mPresenter.refreshQrCode(CommonUtils.getQueryToken());
        dismissLoadingDialog();
        updateQrCodeView(data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Clears the receiving flags and the cached order id so that a new screen starts with no
        // order in progress.
        DriverCache.clearNowReceiving();
        DriverCache.clearNowReceiveOrder();
        DriverCache.switchCacheOrderId("0");

        ordersPaused = false;
        expiredInsuranceNames.clear();

        // Restores the last home info from the key-value store so that the click handlers that
        // read driverHomeInfo have data before the first baseinfoSuccess.
        String homeinfoJson = KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null);
        if (homeinfoJson != null) {
            driverHomeInfo = GsonUtils.fromJson(homeinfoJson, DriverHomeInfo.class);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration must come before any RxBus event is expected; onDestroy undoes it.
        RxBus.get().register(this);
        loadInsuranceTips();
        requestLocationPermission();
    }

    @Override
    public void kGoOffWorkOk() {
        DriverCache.hideFloatButton();
        DriverCache.stopWorking();
        AudioPlayer.getInstance(mContext).playStopOrder();
        dismissLoadingDialog();
        btnStartWork.setVisibility(View.VISIBLE);
        mMkcLayoutD.setVisibility(View.GONE);
    }

    @Override
    public void kGoToWorkOk() {
        // 启动后台获取位置
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");

        DriverCache.showFloatButton();
        DriverCache.startWorking();
        AudioPlayer.getInstance(mContext).playStartOrder();
        dismissLoadingDialog();
        btnStartWork.setVisibility(View.GONE);
        mMkcLayoutD.setVisibility(View.VISIBLE);
        mPresenter.refreshQrCode(CommonUtils.getQueryToken());
        // Work always starts unpaused, so the suspend label is reset to its receiving text and
        // colour.
        mMkcSuspend.setText("暂停听单");
        mMkcSuspend.setTextColor(ResUtils.getColor(R.color.barcolorB));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_kc;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Timer callbacks are removed here; the runnable also checks isDestroyed in case a tick is
        // already queued.
        RxBus.get().unregister(this);
        mHomeDrawerLayou.removeDrawerListener(drawerListener);
        VoiceManager.getInstance(mContext).destroy();
        AudioPlayer.getInstance(mContext).release();
        handler.removeCallbacks(mTimerRunnable);
        super.onDestroy();
    }

    @Override
    public void onError(int code, String errorMsg) {
        dismissLoadingDialog();
        // Code 604 closes this screen and opens the login screen; every other code only shows the
        // server message.
        if (code == 604) {
            ToastUtils.showError(getString(R.string.err_sqsbcxdl));
            finish();
            LoginActivity.launch(mContext);
        } else {
            ToastUtils.showError(errorMsg);
        }
    }

    @Override
    public void onExit() {
        // Exit keeps the task alive in the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // resumed gates the timer's work, so ticks while paused only advance tickCount and
        // reschedule.
        resumed = false;
        idleTicks = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查和上传待提交视频
        RecordUploadManager.getInstance().uploadPending();
        DriverCache.clearNowReceiving();
        // 启动后台获取位置
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");

        resumed = true;
        BackgroundLocationManager.getInstance().stopBackgroundLocation();
        // The monitor service starts only when insuranceChecked is set.
        if (insuranceChecked) AppMonitorService.start(mContext);
        mPresenter.refreshQrCode(CommonUtils.getQueryToken());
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
     * Leaving the screen stops the idle count. When the app reports idle and the float button is
     * shown, the monitor service (if insuranceChecked) and background location are started.
     */
    @Override
    protected void onStop() {
        super.onStop();
        idleTicks = 0;
        resumed = false;
        if (((MyApp) getApplication()).isIdle()) {
            // Without the float button this returns early, so dismissLoadingDialog below is
            // skipped.
            if (!DriverCache.isFloatButtonShown())
                return;
            if (insuranceChecked) AppMonitorService.start(mActivity);
            BackgroundLocationManager.getInstance().startBackgroundLocation();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
    }

    @Override
    @OnClick({
            R.id.mkc_header, R.id.mkc_info, R.id.bt_a, R.id.bt_b,
            R.id.bt_c, R.id.bt_d, R.id.bt_g, R.id.mkc_setting,
            R.id.mkc_suspend, R.id.mkc_hongdong_img, R.id.mkc_btn_startwork,
            R.id.mkc_btn_endtwork, R.id.mkc_layout_b_sub1_btn1, R.id.mkc_layout_b_sub1_btn2,
            R.id.mkc_layout_b_sub1_btn3, R.id.mkc_cjmoney
    })
    public void onViewClicked(View view) {
        // The base class handles the click first; the cases below add this screen's behaviour.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.bt_a:
                WalletDetailActivity.start(mContext, 1);
                break;
            case R.id.bt_b:
                HisOrderActivity.start(mContext, 2);
                break;
            case R.id.mkc_info:
                MyOrderActivity.launch(mContext, 2);
                break;
            case R.id.bt_c:
                SettingActivity.start(mContext, 4);
                break;
            case R.id.bt_d:
                SettingActivity.start(mContext, 3);
                break;
            case R.id.bt_g:
                ReputationActivity.start(mContext, driverHomeInfo.getScore());
                break;
            case R.id.mkc_header:
                // Widens the side menu to 260dp before opening the drawer from the start edge.
                ViewGroup.LayoutParams params = mLlMenu.getLayoutParams();
                params.width = DensityUtils.dip2px(260F);
                mLlMenu.setLayoutParams(params);
                mHomeDrawerLayou.clearFocus();
                mHomeDrawerLayou.openDrawer(Gravity.START);
                break;
            case R.id.mkc_cjmoney:
                CityCarActivity.start(mContext, 6);
                break;
            case R.id.mkc_hongdong_img:
            case R.id.mkc_layout_b_sub1_btn1:
                // qrType records which code is shown so that refreshNewQrCode and showQrCodeDialog
                // act on the right one.
                qrType = 1;
                this.checkQrCodeAndPost(driverHomeInfo.getSpreadCodeUrl(), "推广二维码");
                break;
            case R.id.mkc_layout_b_sub1_btn2:
                // The dispatch code needs no restriction and DriverCache marked as working.
                // Business type 1 uses getQrCodeUrl and type 2 uses getQrCodeKUrl; any other type
                // shows nothing.
                if (checkDriverRestrictions()) {
                    return;
                }
                if (!DriverCache.isDriverWorking()) {
                    ToastUtils.showError("请先点击【开始接单】才可进行司机派单");
                    return;
                }
                qrType = 2;
                if (driverHomeInfo.getBusinessType() == 1) {
                    this.checkQrCodeAndPost(driverHomeInfo.getQrCodeUrl(), "司机派单二维码");
                } else if (driverHomeInfo.getBusinessType() == 2) {
                    this.checkQrCodeAndPost(driverHomeInfo.getQrCodeKUrl(), "司机派单二维码");
                }
                break;
            case R.id.mkc_layout_b_sub1_btn3://排行榜
                PhbActivity.start(mContext);
                break;
            case R.id.mkc_suspend://暂停听单业务
                toggleSuspend();
                break;
            case R.id.mkc_setting://设置
                SettingActivity.start(mContext, 2);
                break;
            case R.id.mkc_btn_startwork://开始接单调度
                // Starting work sends the current location to the presenter behind a loading
                // dialog. kGoToWorkOk or onError then closes the dialog.
                if (checkDriverRestrictions()) {
                    return;
                }
                showLoadingDialog("开始接单调度中...");
                LocationInfo locationInfo = GpsUtils.getLocation();
                mPresenter.publishVideo(CommonUtils.getQueryToken(), locationInfo.getLatitude(), locationInfo.getLongitude());
                break;
            case R.id.mkc_btn_endtwork://结束接单调度按钮
                // Ending work is refused while paused. The location is read at click time and
                // reused after resumeOngoingOrder succeeds; failure means an order is still in
                // progress.
                if (!"暂停听单".equals(mMkcSuspend.getText().toString())) {
                    ToastUtils.showError("现在暂停听单状态，请先关闭暂停听单");
                    return;
                }
                showLoadingDialog("停止接单调度中...");
                LocationInfo locationInfo2 = GpsUtils.getLocation();
                DriverWorkUtils.resumeOngoingOrder(new DataBack() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showWarning("当前有订单在进行中...");
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismissLoadingDialog();
                        mPresenter.submitWorkStatus(CommonUtils.getQueryToken(), locationInfo2.getLatitude(), locationInfo2.getLongitude());
                    }
                });
                break;
        }
    }

    /**
     * 刷新二维码(支持推广码和派单码,由qrType决定)
     */
    @Subscribe(tags = {
            @Tag("REFRESH_ORDER_QRCOCE_IMG")
    })
    public void refreshNewQrCode(Integer ignored) {
        showLoadingDialog("二维码正在刷新中，请稍后...");
        String submitCode = (qrType == 1 ? "3" : "1");
        mPresenter.toggleDriverStatus(CommonUtils.getQueryToken(), submitCode);
    }

    /**
     * 播放完毕
     */
    @Subscribe(tags = {
            @Tag("TTS_SPEAK_TXT_END")
    })
    public void ttsSpeakEnd(Integer ignored) {
        voicePlaying = false;
        ttsEndCount++;
    }

    @Override
    public void zbfPublicDriverVideoPlayOk(String successCode) {
        // The start sound plays only when the result is "1", in any letter case.
        if ("1".equalsIgnoreCase(successCode)) {
            AudioPlayer.getInstance(mContext).playAppStart();
        }
    }

    /**
     * 切换暂停听单按钮
     */
    private void toggleSuspend() {
        if ("暂停听单".equals(mMkcSuspend.getText().toString())) {
            mPresenter.fetchOrderPage(CommonUtils.getQueryToken(), 1);
        } else {
            mPresenter.fetchOrderPage(CommonUtils.getQueryToken(), 0);
        }
    }

    /**
     * Dispatch code (2) is the default until a promotion button sets 1.
     */
    private static final int DEFAULT_QR_TYPE = 2;

    /**
     * Holds the same list object that agentDriverMessageOK last received.
     */
    private List<AgentNoteMsg> agentNotes;
    private int qrType = DEFAULT_QR_TYPE;
    private int ttsEndCount = 0;
    private boolean voicePlaying = false;
    /**
     * Starts true and is kept in step with onResume, onPause and onStop.
     */
    private boolean resumed = true;
    private Handler handler = new Handler();
    /**
     * Tick counters for the five-second timer: 12 ticks give a QR refresh every 60s, 4 working
     * ticks give a home refresh every 20s, and 35 idle ticks (175s) start the pause handling.
     */
    private int tickCount = 0;
    private int idleTicks = 0;
    private int refreshTicks = 0;

    /**
     * Reschedules itself before any early return so the chain continues while the screen is
     * paused; it stops only once the activity is finishing or destroyed.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
            handler.postDelayed(this, 5000);

            tickCount++;
            if (!resumed) {
                return;
            }
            if (tickCount >= 12) {
                tickCount = 0;
                // 刷新二维码，确保二维码必须是最新的
                mPresenter.refreshQrCode(CommonUtils.getQueryToken());
            }
            // 当司机在工作中才轮询司机状态
            if (DriverCache.isDriverWorking()) {
                refreshTicks++;
                // 每隔20s刷新首页数据
                if (refreshTicks >= 4) {
                    refreshTicks = 0;
                    mPresenter.fetchHomeInfo();
                }
            }
            idleTicks++;
            // After 35 idle ticks while paused, three completed TTS utterances end the pause
            // through toggleSuspend. Until then the auto-order prompt is played, and voicePlaying
            // stops it restarting until an end event arrives. idleTicks is not reset here, so the
            // prompt can repeat on every later tick.
            if (idleTicks >= 35) {
                if (!"暂停听单".equals(mMkcSuspend.getText().toString())) {
                    if (ttsEndCount >= 3) {
                        idleTicks = 0;
                        ttsEndCount = 0;
                        toggleSuspend();
                    } else if (!voicePlaying) {
                        voicePlaying = true;
                        AudioPlayer.getInstance(mContext).playNoteAutoOrder();
                    }
                }
            }
        }
    };

    public static void start(Context context, DriverHomeInfo driverHomeInfo) {
        // No extras are passed; the home info reaches the new screen only through DriverCache.
        DriverCache.saveDriverHomeInfo(driverHomeInfo);
        Intent intent = new Intent(context, KcMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void showQrCodeDialog(String data, String typeName) {
        super.showQrCodeDialog(data, typeName);
        if (qrType == 2 && "暂停听单".equals(mMkcSuspend.getText().toString())) {
            mPresenter.fetchOrderPage(CommonUtils.getQueryToken(), 1);
        }
    }
}
