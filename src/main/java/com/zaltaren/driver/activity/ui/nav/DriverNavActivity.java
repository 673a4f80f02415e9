/*
 * Runs one ride order on a navigation screen, from heading to the pickup point until the fare is
 * settled. initView reads the order from the launch intent, maps its server status to a local step
 * stored in DriverCache, plans a route and starts refreshTask, a loop that re-posts itself every
 * refreshInterval to poll order details, report progress and move between phases. orderPhase
 * selects the leg that routing, distance tracking and position updates use: 0 before the first
 * tick, 1 towards the departure point, 2 towards the destination. The slide button advances the
 * local step from 1 to 4 through presenter requests, and their success callbacks update state and
 * re-route. Settlement picks a trip distance from the GPS track, route progress or a route query,
 * submits it, then opens the confirmation screen and finishes.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.GlideApp;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.bean.gps.LatLonPointTime;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.inter.NavDataBack;
import com.zaltaren.driver.service.AppMonitorService;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.GpsBack;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.gps.NavActivity;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.utils.gps.OrderFeeStore;
import com.zaltaren.driver.utils.recorder.RecordUploadManager;
import com.zaltaren.driver.utils.voice.VoiceManager;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.zaltaren.driver.view.SlideRightViewDragHelper;
import com.zaltaren.driver.view.dialog.DriverJdCaseDialog;
import com.zaltaren.driver.view.dialog.DriverMoneyDialog;
import com.xuexiang.xfloatview.permission.FloatWindowPermission;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.popupwindow.bar.CookieBar;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.xuexiang.xui.widget.textview.badge.BadgeView;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.system.PhoneUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class DriverNavActivity extends NavActivity<DriverNavPresenter> implements DriverNavContract.View {
    /**
     * Message that the progress report returns when the server has closed the order;
     * pushOrderStatus compares against it.
     */
    public static final String ORDER_CLOSE_ACTION = "KC_NOW_ORDER_CLOSE";
    /**
     * Intent extra key that carries the serialized KcNowOrder from launch to initView.
     */
    private static final String EXTRA_ORDER_OBJECT = "KC_NOW_ORDER_OBJECT";
    /**
     * Leg being driven: 0 until the first refresh tick decides, 1 to the departure point, 2 to the
     * destination after boarding.
     */
    private int orderPhase = 0;
    /**
     * Cleared by recalculateRoute and set again by onArriveDestination, so the call-passenger
     * prompt plays once per route planned in phase 1.
     */
    private boolean inRoutePhase = true;
    /**
     * Set by planRoute from its argument; onCalculateRouteSuccess starts turn-by-turn guidance
     * when true and only shows the route panel when false.
     */
    private boolean pendingReroute = false;
    /**
     * Destination and departure points of the order, filled in by searchDistance and used as
     * targets by updateNaviPosition and the arrival distance check.
     */
    private LatLonPoint destPoint = null;
    private LatLonPoint depPoint = null;
    /**
     * Once true, the next refresh tick finishes the screen through kOrderArriveOk instead of
     * polling again.
     */
    private boolean orderEnded = false;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between refresh ticks and before route retries; kOrderUpCarOk raises
     * it from 5000 to 10000 for the trip leg.
     */
    private int refreshInterval = 5000;
    /**
     * Callback that ignores both results, for calls whose outcome the screen does not act on.
     */
    private DataBack dataCallback = new DataBack() {
        @Override
        public void onSuccess(String msg) {
        }

        @Override
        public void onFail(String error) {
        }
    };
    private KcNowOrder order;
    /**
     * Metres left on the current route, as last reported by onNaviInfoUpdate.
     */
    private int pathRetainDistance;

    /**
     * 刷新计数，用于提醒接乘客
     */
    private int arriveCheckCount = 0;
    /**
     * Debug counters shown as N:D:U: refresh ticks, order-detail replies and progress-report
     * replies.
     */
    private int navDataCount = 0;
    private int statusDataCount = 0;
    private int gpsTickCount = 0;

    /**
     * Main polling loop. It is first posted from the searchDistance callbacks and re-posts itself,
     * and cleanup removes it in onDestroy.
     */
    private Runnable refreshTask = new Runnable() {
        public void run() {
            // Stops the loop without re-posting once the activity is gone or finishing, so no
            // further ticks run.
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                orderEnded = true;
                return;
            }
            // Re-posting comes before the work, so the next tick is already queued when a step
            // below returns early.
            handler.postDelayed(refreshTask, refreshInterval);
            refreshPoint();
            // An ended order (set by showOrderCancelled or handleOrderStatus) finishes the screen
            // here, one tick after the status was seen.
            if (orderEnded) {
                kOrderArriveOk();
                return;
            }
            checkOrderStatus();
            GpsTrackManager.advanceCycle(orderPhase, dataCallback);
            int gone = GpsTrackManager.getGoneDistance(orderPhase, order.getId());
            if (MyApp.isDebug()) {
                mYzDis.setText(NaviUtils.formatDistance((float) gone));
                gpsTickCount++;
                mNavDdetailTst.setText(String.format("N:%d-D:%d-U:%d", gpsTickCount, navDataCount, statusDataCount));
                mTxtShowC.setText(String.format("总行程:%s", NaviUtils.formatDistance((float) GpsTrackManager.getGpsPath().getToAllEndGoneDistance())));
                mTxtShowA.setText(String.format("猎鹰:%s", NaviUtils.formatDistance((float) GpsTrackManager.getGpsPath().getToEndGoneDistance())));
                mTxtShowB.setText(String.format("导航:%s", NaviUtils.formatDistance((float) GpsTrackManager.getGpsPath().getToEndBGoneDistance())));
                mTxtShowD.setText(String.format("GPS:%s", NaviUtils.formatDistance((float) DriverCache.getGpsDistance(order.getId()))));
            }
            // Phase 0 exists only until this first tick: startPickupFlow either asks the server to
            // board a type 3 order or picks phase 1 or 2 and plans the route.
            if (orderPhase == 0) {
                startPickupFlow();
            } else {
                if (order != null) {
                    // In phases 1 and 2 the order is fetched again each tick, and the reply
                    // replaces the field before handleOrderStatus acts on it.
                    DriverWorkUtils.getOrderDetail(order.getId(), new NavDataBack() {
                        @Override
                        public void onFail(String error) {
                            ToastUtils.showError("ERROR 1: " + error);
                        }

                        @Override
                        public void onSuccess(KcNowOrder responseOrder) {
                            order = responseOrder;
                            handleOrderStatus(responseOrder);
                            if (MyApp.isDebug()) {
                                navDataCount++;
                                mNavDdetailTst.setText(String.format("N:%d-D:%d-U:%d", gpsTickCount, navDataCount, statusDataCount));
                            }
                        }
                    });
                } else {
                    ToastUtils.showError("当前无订单信息");
                    kOrderArriveOk();
                }
            }
            // Runs on every tick and in every phase, so the fee title follows the quote cached for
            // this order.
            refreshFeeTitle();
        }
    };
    /**
     * True between onPause/onStop and onResume; checkOrderStatus skips its prompts and message
     * polling while set.
     */
    private boolean paused = false;
    /**
     * Heading from the last navigation location, passed along with each position to
     * DriveRouteHelper.
     */
    private float bearing = 0;
    @BindView(R.id.tv_title_button)
    TextView titleButton;
    @BindView(R.id.drive_nav_car_msg)
    ImageView mDriveNavCarMsg;
    @BindView(R.id.drnav_start_order_slide)
    SlideRightViewDragHelper mCkStartBtn;
    @BindView(R.id.drnav_start_order_txt)
    TextView mDrNavStartOrderTxt;
    private DriverMoneyDialog moneyDialog;
    private DriverJdCaseDialog jdCaseDialog;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.dnav_panel_1)
    ConstraintLayout mPanel1; //面板1
    @BindView(R.id.dnav_panel_2)
    ConstraintLayout mPanel2; //面板2
    @BindView(R.id.dnav_panel_3)
    ConstraintLayout mPanel3;   //面板3
    @BindView(R.id.dnav_panel_info)
    ConstraintLayout mDnavPanelInfo;
    @BindView(R.id.dnav_distince)
    TextView mNavDistince;
    @BindView(R.id.dnav_time)
    TextView mNavTime;
    @BindView(R.id.dnav_kilometre)
    TextView mCarKilometre;
    @BindView(R.id.dnav_kilometre_time)
    TextView mCarKilometreTime;
    @BindView(R.id.dnav_img_btnupdown)
    ImageView mImgBtnUpDown;
    @BindView(R.id.nav_bt_c)
    LinearLayout mNavBtC;
    @BindView(R.id.nav_bt_d)
    LinearLayout mNavBtD;
    @BindView(R.id.nav_detal_tst)
    TextView mNavDdetailTst;
    @BindView(R.id.txtshow_a)
    TextView mTxtShowA;
    @BindView(R.id.txtshow_b)
    TextView mTxtShowB;
    @BindView(R.id.txtshow_c)
    TextView mTxtShowC;
    @BindView(R.id.txtshow_d)
    TextView mTxtShowD;
    @BindView(R.id.txt_dnav_time_test)
    TextView mYzDis;
    @BindView(R.id.dnav_panel_txtshow)
    ConstraintLayout mDnavPanelTxtShow;
    @BindView(R.id.drivenav_acion)
    ConstraintLayout mDrivenNavAction;
    /**
     * Animated image loaded in initOrderPanel and hidden by checkOrderStatus from the second tick
     * on.
     */
    @BindView(R.id.donghua_ys_sz)
    ImageView mDongHuaYsSz;
    /*-----------------------------------------乘客信息------------------------------------------*/
    @BindView(R.id.dnav_passenger_header)
    ImageView mCkHeader;
    @BindView(R.id.dnav_passenger)
    TextView mCkName;
    @BindView(R.id.dnav_passenger_destination)
    TextView mCkOrderDestination;
    @BindView(R.id.dnav_sybtn)
    ImageView mSyBtn;
    @BindView(R.id.dnav_passenger_departure)
    TextView mCkOrderDeparture;

    @BindView(R.id.dnav_panel_img)
    ConstraintLayout mDnavPanelImg;
    @BindView(R.id.dnav_daoda_time)
    TextView mCarDaoDaTime;
    @BindView(R.id.dnav_departure)
    TextView mCkDeparture;
    @BindView(R.id.dnav_passenger_tel)
    ImageView mTel;
    @BindView(R.id.dnav_passenger_tel_txt)
    TextView mTelTxt;
    /**
     * Badge on the chat icon; dialogueGetMessageOk sets it when new messages arrive and opening
     * the chat hides it.
     */
    private Badge badge;
    private NaviLatLng currentCoord;
    /**
     * Edge flag for the 80 m arrival check in onNaviInfoUpdate, so the automatic arrival request
     * fires once per approach.
     */
    private boolean nearDestination = false;
    /**
     * Set on each new route and cleared once GpsTrackManager.updateGoneDistance accepts a
     * navigation update, so it knows the remaining distance came from a fresh route.
     */
    private boolean routeJustCalculated = false;
    private Handler delayHandler = new Handler();
    /**
     * Delayed re-plan after a route failure, guarded like refreshTask against running on a
     * finished activity.
     */
    private final Runnable retryRouteTask = new Runnable() {
        @Override
        public void run() {
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                return;
            }
            recalculateRoute();
        }
    };
    /**
     * Whether navigation speech should play; toggleVoice applies it after the button toggles it
     * and after each app voice line ends.
     */
    private boolean voiceOn = true;
    /**
     * Record of how the settled distance was chosen, built in calculateFeeDistance and attached to
     * the settlement result.
     */
    private String tackId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as a service.
     */
    public static void launch(Context context, KcNowOrder order) {
        Intent starter = new Intent(context, DriverNavActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_ORDER_OBJECT, order);
        context.startActivity(starter);
    }

    /**
     * Resuming restarts recording, the monitor service and foreground location under the given tag
     * before the map view resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        RecordUploadManager.getInstance().enableRecording();
        AppMonitorService.start(mContext);
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");
        DriverCache.resumeNav();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        mAMapNaviView.onPause();
    }

    /**
     * When the app is idle on stop, location is switched to background mode and the monitor
     * service is started if the float-window check returns null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
        dismissLoadingDialog();
        MyApp earliestApplication = (MyApp) getApplication();
        if (earliestApplication.isIdle()) {
            if (FloatWindowPermission.getInstance().applyFloatWindowPermission(mContext) == null) {
                AppMonitorService.start(mActivity);
            }
            BackgroundLocationManager.getInstance().startBackgroundLocation();
        }
    }

    /**
     * cleanup runs before super so the map view and navigation engine are released while the
     * activity is still valid.
     */
    @Override
    protected void onDestroy() {
        cleanup();
        super.onDestroy();
    }

    /**
     * The back key is consumed so the driver cannot leave mid-order; other keys are reported as
     * unhandled without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        orderPhase = 0;
        // Clearing the cached navigation point makes refreshPoint use raw GPS until the navigation
        // engine reports a location.
        DriverCache.saveNavTempLatLng((LatLonPoint) null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        order = (KcNowOrder) getIntent().getSerializableExtra(EXTRA_ORDER_OBJECT);
        inRoutePhase = true;
        titleButton.setVisibility(View.GONE);
        titleButton.setText(getString(R.string.nav_exit_dh));
        // Tracking must start before advanceCycle so the first cycle is recorded against this
        // order id.
        GpsTrackManager.startTrackingOrder(order.getId());
        GpsTrackManager.loadTrackPoints();
        GpsTrackManager.advanceCycle(orderPhase, dataCallback);
        RxBus.get().register(this);
        // Sets the route endpoints from the order status and confirms the order with the server;
        // the engine plans the route later, in onInitNaviSuccess.
        startRouteByStatus();
        mCkDeparture.setText(order.getDeparture());
        mCkName.setText(String.format("%s乘客", CommonUtils.lastFourChars(order.getPassengerPhone())));
        mCkOrderDeparture.setText(order.getDeparture());
        mCkOrderDestination.setText(order.getDestination());
        // Status 12 goes straight to settlement and returns, so none of the navigation view,
        // panel, badge or refresh loop is set up.
        if (order.getStatus() == 12) {
            settleFee(false);
            return;
        }
        // searchDistance starts the refresh loop from its callback, so the loop begins only after
        // this distance search answers.
        searchDistance();
        // Creating the engine here registers this activity as listener; its init callback then
        // plans the first route with guidance off.
        initNaviView(savedInstanceState);
        initOrderPanel();
        ImageUtils.loadImageMaybeRounded(mContext, mCkHeader, order.getPassengerHeadurl(), false);
        GpsTrackManager.resetLastDistance();
        if (MyApp.isDebug()) {
            mNavDdetailTst.setVisibility(View.VISIBLE);
            mDnavPanelTxtShow.setVisibility(View.VISIBLE);
        }
        badge = new BadgeView(mContext).bindTarget(mDriveNavCarMsg);
        checkPermissions(new DialogBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOK() {
            }
        });
        // Maps the server status to the local step and labels the slide button before the driver
        // can use it.
        updateOrderStatus(false, 0);
    }

    @OnClick({2131296821, 2131296805, 2131297490, 2131296820, 2131296823, 2131296812, 2131297250, 2131297251,
            2131297252, 2131297253, 2131297254})
    public void onViewClicked(View view) {
        // Buttons are dispatched by view id; the annotation above binds the same views by raw
        // resource values.
        switch (view.getId()) {
            case R.id.dnav_img_nav:
            case R.id.textView02:
                recalculateRoute();
                break;
            case R.id.dnav_panel_img:
                setPanelState(0);
                break;
            case R.id.dnav_passenger_tel:
                if (rejectInvalidOrder()) {
                    return;
                }
                // A blank passenger phone stops here; otherwise the presenter asks for a masked
                // number and commonSecretMobileOK dials it.
                if (StringUtils.isBlank(order.getPassengerPhone())) {
                    ToastUtils.showError("乘客联系电话为空");
                    return;
                } else {
                    mPresenter.requestSecretMobile(order.getId());
                }
                break;
            case R.id.dnav_sybtn:
                // The icon shows the action the next tap will take, and toggleVoice then starts or
                // stops engine speech to match voiceOn.
                if (voiceOn) {
                    voiceOn = false;
                    mSyBtn.setImageResource(R.drawable.nav_ks_icon);
                } else {
                    mSyBtn.setImageResource(R.drawable.navz_zt_icon);
                    voiceOn = true;
                }
                toggleVoice();
                break;
            case R.id.nav_bt_a:
                callPhone("110");
                break;
            case R.id.nav_bt_b:
                callPhone("085100000000");
                break;
            case R.id.nav_bt_c:
                badge.hide(false);
                DriverNavChatActivity.start(mContext, order);
                break;
            case R.id.nav_bt_d:
                if (rejectInvalidOrder()) {
                    return;
                }
                showCancelDialog();
                break;
            case R.id.nav_bt_e:
                // The chosen menu position goes to showCallNumberDialog, inherited from
                // NavActivity.
                new MaterialDialog.Builder(mContext).title("更多操作选项").items(R.array.nav_menu_values).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        showCallNumberDialog(position);
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drive_nav;
    }

    /**
     * Raised when an app voice line finishes; it restores navigation speech according to voiceOn,
     * after speakText muted it.
     */
    @Subscribe(tags = {@Tag("TTS_SPEAK_TXT_END")})
    public void ttsSpeakEnd(Integer a) {
        toggleVoice();
    }

    /**
     * 刷新费用显示
     */
    private void refreshFeeTitle() {
        titleButton.setText(String.format("计费:￥%s", DriverCache.getQuoteMoney(order.getId())));
    }

    /**
     * 检查订单状态
     */
    private void checkOrderStatus() {
        // Distance is recorded on every tick, before the paused check, so tracking continues while
        // the screen is hidden.
        GpsTrackManager.recordDistance(orderPhase, order.getId(), null);
        checkPermissions(new DialogBack() {
            @Override
            public void onCancel() {
                ToastUtils.showError("请对坐司机APP授权");
            }

            @Override
            public void onOK() {
            }
        });
        if (paused) {
            return;
        }
        // Counts ticks for the periodic pickup reminder and the animation hide; it only resets
        // when the reminder plays.
        arriveCheckCount++;
        if (arriveCheckCount > 1 && mDongHuaYsSz.getVisibility() == View.VISIBLE) {
            mDongHuaYsSz.setVisibility(View.GONE);
        }
        // Chat messages are polled only before the server status reaches 5.
        if (order.getStatus() < 5) {
            mPresenter.loadMessages(order.getId());
        }
        // The reminder applies only while the local step is 1 or lower; from step 2 on the counter
        // keeps growing but is never acted on.
        if (DriverCache.getOrderState(order.getId()) > 1) {
            return;
        }
        // Every fourth active tick plays the pickup reminder, which is every 20 s at the 5000 ms
        // interval.
        if (arriveCheckCount >= 4) {
            arriveCheckCount = 0;
            playVoicePrompt(1);
        }
    }

    /**
     * 刷新位置点
     */
    private void refreshPoint() {
        try {
            // Prefers the point saved by onLocationChange and falls back to the device GPS
            // reading.
            LatLonPointTime driverLocationObject = DriverCache.getNavTempLatLng();
            LatLonPoint location = null;
            if (driverLocationObject == null) {
                LocationInfo driverLocation = GpsUtils.getLocation();
                // A latitude string of "0" means no usable fix, so the position update is skipped
                // for this tick.
                if ("0".equals(driverLocation.getLatitude())) {
                    return;
                }
                location = new LatLonPoint(NumberUtils.toDouble(driverLocation.getLatitude()), NumberUtils.toDouble(driverLocation.getLongitude()));
            } else {
                location = driverLocationObject.getLatLonPoint();
            }
            // Any failure while reading or converting the location is swallowed, so one bad
            // reading never stops the refresh loop.
            updateNaviPosition(location);
        } catch (Exception e) {
        }
    }

    /**
     * Navigation speech is stopped first so it does not talk over this line, and the end
     * notification lets ttsSpeakEnd restore it.
     */
    private void speakText(String text) {
        naviEngine.stopSpeak();
        VoiceManager.getInstance(mContext).setSpeakEndNotify(true);
        VoiceManager.getInstance(mContext).speak(text);
    }

    /**
     * First step of settlement: a loading dialog, then the last background location becomes the
     * end point for the fallback route-distance query.
     */
    private void refreshLocation() {
        showLoadingDialog("订单费用正在结算中，请稍等...");
        AMapLocation loc = BackgroundLocationManager.getInstance().getLastLocation();
        LatLonPoint latlonTime = new LatLonPoint(loc.getLatitude(), loc.getLongitude());
        // Records the distance once more so the track totals read next in calculateFeeDistance
        // include the latest movement.
        GpsTrackManager.recordDistance(orderPhase, order.getId(), null);
        calculateFeeDistance(latlonTime);
    }

    /**
     * 确认到达乘客上车点
     */
    private void confirmArrivalPickUpPoint() {
        // Shows the blocking action overlay until the presenter's success or error callback hides
        // it.
        setActionPanelVisible(1);
        LocationInfo driverLocation = GpsUtils.getLocation();
        mPresenter.requestConfirmArrivalPickUp(order.getId(), driverLocation.getLatitude(), driverLocation.getLongitude());
    }

    /**
     * Common exit for ended, cancelled and settled orders: the track is cleared with true and the
     * screen finishes.
     */
    @Override
    public void kOrderArriveOk() {
        pendingReroute = false;
        GpsTrackManager.clearTrack(true);
        finish();
    }

    /**
     * Boarding success. The interval, phase and on-car point are set before beginDestinationTrip
     * plans the trip leg.
     */
    @Override
    public void kOrderUpCarOk() {
        refreshInterval = 10000;
        DriverCache.markOrderOnCar(order.getId());
        orderPhase = 2;
        setActionPanelVisible(2);
        pendingReroute = false;
        // Track is cleared so distance gathered on the way to the passenger does not count towards
        // the trip.
        GpsTrackManager.clearTrack(false);
        GpsTrackManager.recordDistance(orderPhase, order.getId(), null);
        DriverCache.savePassengerOnCarPoint(order.getId());
        // Sets local step 4 and server status 5 together, so beginDestinationTrip's resync keeps
        // step 4.
        updateOrderStatus(true, 4);
        beginDestinationTrip();
    }

    @Override
    public void driverUpdateCallingOk() {
        ToastUtils.showSuccess("主叫号码修改成功");
    }

    @Override
    public void commonSecretMobileOK(SecretMobile secretMobile) {
        // Falls back to the passenger's own number when no masked number comes back.
        if (secretMobile == null || StringUtils.isBlank(secretMobile.getSecretMobile())) {
            callPhone(order.getPassengerPhone());
        } else {
            callPhone(secretMobile.getSecretMobile());
        }
    }


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        // Each failure requests a new route after one refresh interval, without a retry limit.
        ToastUtils.showError("ERROR 4: " + RouteErrorMessages.getRouteErrorMessage(result));
        // Removing the pending retry first keeps at most one retry queued, however many failures
        // arrive.
        delayHandler.removeCallbacks(retryRouteTask);
        delayHandler.postDelayed(retryRouteTask, refreshInterval);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        routeJustCalculated = true;
        // Picks the shortest of several candidate routes by total length. Example: lengths 5200,
        // 4800 and 6100 give the route with 4800. The first candidate is always taken as the
        // starting best.
        int routeId = 0;
        AMapNaviPath path = naviEngine.getNaviPath();
        routeId = ids[0];
        if (ids.length > 1) {
            HashMap<Integer, AMapNaviPath> naviPaths = naviEngine.getNaviPaths();
            int unsetLength = 0;
            for (int curId = 0; curId < ids.length; curId++) {
                AMapNaviPath path1 = naviPaths.get(ids[curId]);
                if (unsetLength == 0) {
                    unsetLength = path1.getAllLength();
                    routeId = ids[curId];
                    path = path1;
                    continue;
                }
                if (unsetLength > path1.getAllLength()) {
                    routeId = ids[curId];
                    unsetLength = path1.getAllLength();
                    path = path1;
                    continue;
                }
            }
        }
        DriveRouteHelper.setPolylinePoints(path.getLightList());
        // The chosen route's time and length are stored on the GPS path for the current leg; phase
        // 0 stores nothing.
        if (orderPhase == 1) {
            GpsTrackManager.updateToStartPath(path);
            GpsTrackManager.getGpsPath().setToStartDuration(path.getAllTime());
            GpsTrackManager.getGpsPath().setToStartDistance(String.valueOf(path.getAllLength()));
        } else if (orderPhase == 2) {
            GpsTrackManager.updateToEndPath(path);
            GpsTrackManager.getGpsPath().setToEndDuration(path.getAllTime());
            GpsTrackManager.getGpsPath().setToEndDistance(String.valueOf(path.getAllLength()));
        }
        // Navigation is stopped before selecting the route, so guidance (if started) follows the
        // chosen route.
        naviEngine.stopNavi();
        naviEngine.selectRouteId(routeId);
        // Routes planned with planRoute(true) start guidance; the first route from
        // onInitNaviSuccess only shows the info panel.
        if (pendingReroute) {
            switchNaviMode(false);
        } else {
            switchNaviMode(true);
        }
    }

    @Override
    public void driverKOrderConfirmArrivalPickUpPointOk() {
        // Arrival at the pickup is confirmed: the overlay is hidden and the local step moves to 3
        // (server status 11).
        setActionPanelVisible(2);
        updateOrderStatus(true, 3);
        LocationInfo driverLocation = GpsUtils.getLocation();
        // Straight-line distance in metres from the driver's GPS fix to the departure point
        // chooses between the not-arrived prompt and the arrival prompt.
        float distance = AMapUtils.calculateLineDistance(new LatLng(NumberUtils.toDouble(driverLocation.getLatitude()), NumberUtils.toDouble(driverLocation.getLongitude())), new LatLng(depPoint.getLatitude(), depPoint.getLongitude()));
        if (distance >= 200.0f) { //200m以外
            playVoicePrompt(2);
        } else {
            playVoicePrompt(8);
            // If the server status is still 11 three minutes (180000 ms) later, a further prompt
            // plays; the runnable checks the activity first because cleanup does not remove it.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                        return;
                    }
                    if (order.getStatus() == 11) {
                        playVoicePrompt(9);
                    }
                }
            }, 3 * 60 * 1000L);
        }
    }

    /**
     * Start of the pickup run is confirmed: local step 2, server status 10, with a voice prompt
     * and a toast.
     */
    @Override
    public void driverKOrderConfirmPickupOk() {
        setActionPanelVisible(2);
        updateOrderStatus(true, 2);
        playVoicePrompt(10);
        ToastUtils.showNormal("已确认出发接乘客");
    }

    @Override
    public void driverKOrderConfirmCostOk(KcNowOrder resultOrder) {
        dismissLoadingDialog();
        // Without a result object nothing is cleared and the screen stays open.
        if (resultOrder == null) {
            ToastUtils.showError("Error：没有返回费用结算表");
            return;
        }
        DriverCache.clearOrderCache(order.getId());
        GpsTrackManager.recordDistance(orderPhase, order.getId(), null);
        // Fields of the local order and tackId are copied onto the server result before it goes to
        // the confirmation screen.
        resultOrder.setId(order.getId());
        resultOrder.setOncarTime(order.getOncarTime());
        resultOrder.setDeparture(order.getDeparture());
        resultOrder.setDestination(order.getDestination());
        resultOrder.setTackId(tackId);
        ConfOrderActivity.start(mContext, resultOrder);
        kOrderArriveOk();
    }

    @Override
    public void onArriveDestination() {
        // Dropping the cached navigation point makes refreshPoint fall back to GPS after arrival.
        DriverCache.saveNavTempLatLng((LatLonPoint) null);
        // The call-passenger prompt plays only when arriving on a route planned by
        // recalculateRoute in phase 1, and only once per such route.
        if (orderPhase == 1 && !inRoutePhase) {
            inRoutePhase = true;
            playVoicePrompt(3);
        }
    }

    @Override
    public void driverKOrderAddfeeOk() {
        dismissLoadingDialog();
        ToastUtils.showNormal("费用调整成功，计费稍后更新");
        refreshFeeTitle();
    }

    @Override
    public void onInitNaviFailure() {
        ToastUtils.showError("初始化地图失败");
    }

    /**
     * The first route after engine start is planned with false, so it only shows the panel and
     * does not start guidance.
     */
    @Override
    public void onInitNaviSuccess() {
        planRoute(false);
    }

    /**
     * Each navigation location is cached for refreshPoint and passed straight to DriveRouteHelper.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        currentCoord = location.getCoord();
        bearing = location.getBearing();
        LatLonPoint driverLocationObject = new LatLonPoint(currentCoord.getLatitude(), currentCoord.getLongitude());
        DriverCache.saveNavTempLatLng(driverLocationObject);
        updateNaviPosition(driverLocationObject);
    }

    /**
     * A cancelled guidance session returns to the info panel, which also stops navigation.
     */
    @Override
    public void onNaviCancel() {
        switchNaviMode(true);
    }

    @Override
    public void kOrderCanNotReceiveOk() {
        kOrderArriveOk();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        pathRetainDistance = naviInfo.getPathRetainDistance();
        GpsTrackManager.setSpeed(naviInfo.getCurrentSpeed());
        // Within 80 m of the route end the arrival request is sent once, and only at local step 2.
        // Example: 120 m then 75 m triggers it, 70 m does not again, and 90 m re-arms it.
        if (pathRetainDistance <= 80 && !nearDestination) {
            nearDestination = true;
            if (DriverCache.getOrderState(order.getId()) == 2) {
                confirmArrivalPickUpPoint();
            }
        } else if (pathRetainDistance > 80) {
            nearDestination = false;
        }
        // The flag is cleared only once GpsTrackManager reports that it used this update.
        if (GpsTrackManager.updateGoneDistance(orderPhase, pathRetainDistance, routeJustCalculated)) {
            routeJustCalculated = false;
        }
        String timeStr = NaviUtils.formatDuration(naviInfo.getPathRetainTime());
        updateDistanceText(NaviUtils.formatDistance((float) pathRetainDistance), timeStr);
    }

    /**
     * 910002 handles the passenger as already on board. 910001 resets a type 3 order to phase 0, so
     * the next tick retries the pickup confirmation; any other order re-routes to the departure
     * point. In every case the action overlay is hidden, because the request that showed it has
     * ended.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        dismissLoadingDialog();
        if (errorCode == 910002) {
            kOrderUpCarOk();
        } else if (errorCode == 910001) {
            if (order.getOrderType() == 3) {
                orderPhase = 0;
            } else {
                orderPhase = 1;
                recalculateRoute();
            }
        } else if (errorCode == 91008) {
            ToastUtils.showError("订单状态已更改，请稍后操作");
        } else {
            ToastUtils.showError(errorMsg);
        }
        setActionPanelVisible(2);
    }

    /**
     * 推送订单状态
     *
     * @param currentOrder
     */
    private void pushOrderStatus(KcNowOrder currentOrder) {
        // Sends the current GPS path for this order; a reply equal to ORDER_CLOSE_ACTION is
        // treated as a cancellation.
        DriverWorkUtils.reportProgress(order.getId(), GpsTrackManager.getGpsPath(), new DataBack() {
            @Override
            public void onSuccess(String msg) {
                if (MyApp.isDebug()) {
                    statusDataCount++;
                    mNavDdetailTst.setText(String.format("N:%d-D:%d-U:%d", gpsTickCount, navDataCount, statusDataCount));
                }
                if (ORDER_CLOSE_ACTION.equals(msg)) {
                    showOrderCancelled(currentOrder);
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showError("ERROR 4: " + error);
            }
        });
    }

    /**
     * 处理订单状态
     *
     * @param currentOrder
     */
    private void handleOrderStatus(KcNowOrder currentOrder) {
        // Statuses 6, 7 and 8 end the order and return; status 12 starts settlement and returns;
        // other statuses go on to the progress report and the local-step resync.
        int status = currentOrder.getStatus();
        switch (status) {
            case 0:
            case 4:
            case 9: {
                showOrderCancelled(currentOrder);
                break;
            }
            case 6:
            case 7:
            case 8: {
                orderEnded = true;
                kOrderArriveOk();
                return;
            }
        }
        if (currentOrder.getOrderType() != 3) {
            currentOrder.getStatus();
        }
        if (status == 12) {
            settleFee(false);
            return;
        }
        pushOrderStatus(currentOrder);
        updateOrderStatus(false, 0);
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @Override
    public void dialogueGetMessageOk(List<NavMessage> navMessageList) {
        // Counts messages whose operClient is 1 and compares with the count cached in DriverCache.
        // Example: cached 2 and three such messages raises the badge and stores 3.
        int selfMessageCount = 0;
        for (NavMessage message : navMessageList) {
            if (message.getOperClient() == 1) {
                selfMessageCount++;
            }
        }
        int lastSelfMessageCount = DriverCache.getNavCheckMessage();
        if (selfMessageCount > lastSelfMessageCount) {
            DriverCache.setNavCheckMessage(selfMessageCount);
            playVoicePrompt(11);
            badge.setBadgeNumber(1);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        }
    }

    /**
     * 订单取消提醒
     *
     * @param currentOrder
     */
    private void showOrderCancelled(KcNowOrder currentOrder) {
        // Marks the order ended so the next refresh tick closes the screen, and stops navigation
        // at once.
        orderEnded = true;
        naviEngine.stopNavi();
        String msg = getString(R.string.nav_yybcckqxxc_jkpd);
        // Cancel type 3 has its own prompt; otherwise status 9 and any other status play different
        // prompts.
        if (currentOrder.getCancelType() == 3) {
            playVoicePrompt(4);
        } else {
            if (currentOrder.getStatus() == 9) {
                playVoicePrompt(5);
            } else {
                playVoicePrompt(6);
            }
        }
        // The notice has no timeout (duration -1) and an empty action, so it stays until the
        // screen closes.
        CookieBar.builder(mActivity).setTitle("订单取消提醒").setMessage(msg).setDuration(-1L).setBackgroundColor(R.color.barcolorB).setActionColor(android.R.color.white).setTitleColor(android.R.color.white).setAction("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * 提交取消订单原因
     *
     * @param cause
     */
    private void submitCancelReason(String cause) {
        // The presenter's success callback, kOrderCanNotReceiveOk, then closes the screen.
        mPresenter.requestCanNotReceive(CommonUtils.getQueryToken(), order.getId(), cause);
    }

    /**
     * 拔打电话
     *
     * @param tel
     */
    public void callPhone(String tel) {
        // Without CALL_PHONE permission only the permission flow runs, so the driver must tap
        // again to dial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissions(new DialogBack() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOK() {
                }
            });
        } else {
            PhoneUtils.call(tel);
        }
    }

    /**
     * 更新订单状态
     *
     * @param needUpdate
     */
    private void updateOrderStatus(boolean needUpdate, int status) {
        // true writes the given local step and sets the matching server status (2→10, 3→11, 4→5);
        // false derives the local step from the server status instead.
        if (needUpdate) {
            DriverCache.saveOrderState(order.getId(), status);
            switch (status) {
                case 2:
                    order.setStatus(10);
                    break;
                case 3:
                    order.setStatus(11);
                    break;
                case 4:
                    order.setStatus(5);
                    break;
            }
        } else {
            // Server-to-local mapping: 1, 2 and 3→step 1, 10→2, 11→3, 5→4, 12→5 plus settlement,
            // and ended or unknown statuses→5 with a toast.
            switch (order.getStatus()) {
                case 1:
                case 2:
                case 3:
                    DriverCache.saveOrderState(order.getId(), 1);
                    break;
                case 5:
                    DriverCache.saveOrderState(order.getId(), 4);
                    break;
                case 10:
                    DriverCache.saveOrderState(order.getId(), 2);
                    break;
                case 11:
                    DriverCache.saveOrderState(order.getId(), 3);
                    break;
                case 12:
                    DriverCache.saveOrderState(order.getId(), 5);
                    settleFee(false);
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9: {
                    DriverCache.saveOrderState(order.getId(), 5);
                    ToastUtils.showError("本次订单已经结束");
                    break;
                }
                default:
                    DriverCache.saveOrderState(order.getId(), 5);
                    ToastUtils.showError("未知的订单状态 > " + order.getStatus());
                    break;
            }
        }
        // Both directions end by relabelling the slide button from the new local step.
        updateStartButton();
    }

    /**
     * 更新主叫号码
     * @param phone
     */
    @Override
    protected void updateCallNumber(String phone) {
        // Invalid numbers only show a toast; valid ones go to the presenter with this order's id.
        if (!CommonUtils.isValidPhoneNumber(phone)){
            ToastUtils.showError("输入号码:"+phone+"，不是有效的手机号码");
        } else {
            mPresenter.requestUpdateCalling(CommonUtils.getQueryToken(), phone, order.getId());
        }
    }

    /**
     * 结算订单费用
     *
     * @param arriveDestination
     */
    private void settleFee(boolean arriveDestination) {
        refreshLocation();
    }

    /**
     * 费用结算距离
     */
    private void calculateFeeDistance(LatLonPoint driverLocationObject) {
        // Distance choice: the GPS track total if above zero (tag A), else the route-progress
        // distance if above zero (tag B), else a route query from the boarding point to the
        // current location. Example: 0 and 3500 give "0-3500-B-" plus the track tag and submit
        // 3500.
        int gpsDistance = GpsUtils.getTrackDistance(order.getId());
        int routeEndDistance = GpsTrackManager.getGpsPath().getLastToEndGoneDistance(order.getId());
        tackId = gpsDistance + "-" + routeEndDistance;
        if (gpsDistance > 0) {
            tackId = tackId + "-A-" + GpsUtils.trackTag;
            submitDriveMile(gpsDistance);
        } else {
            if (routeEndDistance > 0) {
                tackId = tackId + "-B-" + GpsUtils.trackTag;
                submitDriveMile(routeEndDistance);
            } else {
                // The departure point stands in when no boarding point was saved for this order.
                LatLonPoint start = DriverCache.getPassengerOnCarPoint(order.getId());
                if (start == null) {
                    start = GpsUtils.toLatLonPoint(order.getDepLatitude(), order.getDepLongitude());
                }
                GpsTrackManager.queryRouteDistance(order.getId(),
                        start, driverLocationObject, new DataBack() {
                    @Override
                    public void onSuccess(String result) {
                        // A reply that does not parse as an integer becomes 0 metres.
                        int actualMile = NumberUtils.toInt(result,0);
                        tackId = tackId + "-"+actualMile+"-" + GpsUtils.trackTag;
                        submitDriveMile(actualMile);
                    }

                    @Override
                    public void onFail(String error) {
                        // On query failure the route-progress distance is submitted, and "error"
                        // is recorded in tackId.
                        tackId = tackId + "-error-" + GpsUtils.trackTag;
                        submitDriveMile(GpsTrackManager.getGpsPath().getLastToEndGoneDistance(order.getId()));
                    }
                });
            }
        }
    }

    /**
     * 提交行驶距离
     *
     * @param actualMile
     */
    private void submitDriveMile(int actualMile) {
        // Closes the calculating dialog before submitSettlement opens its own.
        dismissLoadingDialog();
        order.setDriveMile(actualMile + "");
        submitSettlement();
    }

    /**
     * 提交费用结算
     */
    private void submitSettlement() {
        showLoadingDialog("订单结算正在提交，请稍等...");
        LocationInfo driverLocation = GpsUtils.getLocation();
        String latitude = driverLocation.getLatitude();
        String longitude = driverLocation.getLongitude();
        // The presenter answers with driverKOrderConfirmCostOk, or onError, which also closes the
        // dialog.
        mPresenter.requestConfirmCost(order.getId(), order.getDriveMile(), latitude, longitude);
    }

    private void initOrderPanel() {
        final ImageView donghua = (ImageView) findViewById(R.id.donghua_ys_sz);

        GlideApp.with(this).load(Integer.valueOf(R.drawable.nav_zsq)).into(donghua);

        updateStartButton();
        // Releasing the slide button runs the permission check first; handleSlideAction runs only
        // when it reports OK.
        mCkStartBtn.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                checkPermissions(new DialogBack() {
                    @Override
                    public void onCancel() {
                        ToastUtils.showError("操作失败，请对APP授权");
                    }

                    @Override
                    public void onOK() {
                        handleSlideAction();
                    }
                });
            }
        });
    }

    /**
     * 处理滑动按钮动作
     */
    private void handleSlideAction() {
        // Acts on the local step from DriverCache, not the server status, so updateOrderStatus
        // must have run first.
        int status = DriverCache.getOrderState(order.getId());
        switch (status) {
            case 1: //去接乘客
                LocationInfo latLonPoint = GpsUtils.getLocation();
                setActionPanelVisible(1);
                // Presenter success arrives in driverKOrderConfirmPickupOk.
                mPresenter.requestConfirmPickup(order.getId(), latLonPoint.getLatitude(), latLonPoint.getLongitude());
                break;
            case 2: { //到达上车点
                confirmArrivalPickUpPoint();
                break;
            }
            case 3: //乘客上车
                confirmPassengerBoarding();
                break;
            case 4: //行程结束
                confirmTripEnd();
                break;
            default:
                ToastUtils.showError("当前行程已经结束");
                break;
        }
    }

    /**
     * 更新启动按钮
     */
    private void updateStartButton() {
        int status = DriverCache.getOrderState(order.getId());
        // The phone button is shown by default and hidden only at step 1, before the driver sets
        // off.
        mTel.setVisibility(View.VISIBLE);
        mTelTxt.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                mDrNavStartOrderTxt.setText("去接乘客");
                mTel.setVisibility(View.GONE);
                mTelTxt.setVisibility(View.GONE);
                break;
            case 2:
                mDrNavStartOrderTxt.setText("到达乘客上车点");
                break;
            case 3:
                mDrNavStartOrderTxt.setText("乘客上车");
                mDrNavStartOrderTxt.setTextColor(ResUtils.getColor(R.color.cl_fff8126));
                break;
            case 4:
                // Step 4 reveals the panel toggle and collapses the panel with the chat and cancel
                // buttons hidden.
                mDnavPanelImg.setVisibility(View.VISIBLE);
                setPanelState(3);
                mDrNavStartOrderTxt.setText("到达乘客目的地");
                mDrNavStartOrderTxt.setTextColor(ResUtils.getColor(R.color.cl_F12F63));
                break;
            default:
                mDrNavStartOrderTxt.setText("行程结束");
                break;
        }
    }

    /**
     * 确认乘客上车
     */
    private void confirmPassengerBoarding() {
        if (rejectInvalidOrder()) {
            return;
        }
        // If the server already reports status 5 the passenger is on board, so the boarding flow
        // runs without asking.
        if (order.getStatus() == 5) {
            kOrderUpCarOk();
            return;
        }
        // The boarding time is set before the dialog, so it stays even if the driver cancels.
        order.setOncarTime(String.valueOf(System.currentTimeMillis()));
        VoiceManager.getInstance(mContext).stopSpeak();
        DialogUtils.showConfirmDialog(mContext, "上车确认", "请确认乘客已经上车？", "乘客上车", new DialogBack() {
            @Override
            public void onOK() {
                speakText(String.format("你已接到尾号%s乘客，请乘客后排落座，系好安全带", CommonUtils.lastFourChars(order.getPassengerPhone())));
                LocationInfo latLonPoint = GpsUtils.getLocation();
                setActionPanelVisible(1);
                mPresenter.requestUpCar(CommonUtils.getQueryToken(), latLonPoint.getLatitude(), latLonPoint.getLongitude(), order.getId());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 确认行程结束
     */
    private void confirmTripEnd() {
        // Type 3 orders cannot end before 300 m have been covered on the trip leg. Example: 250 m
        // is refused.
        if (order.getOrderType() == 3) {
            int lastToEndDistance = GpsTrackManager.getGpsPath().getLastToEndGoneDistance(order.getId());
            if (lastToEndDistance < 300) {
                ToastUtils.showError("当前乘客已上车，秒派订单不能马上操作乘客下车！");
                return;
            }
        }
        VoiceManager.getInstance(mContext).stopSpeak();
        GpsUtils.getLocation();
        // On confirm the arrival prompt plays and settlement starts.
        DialogUtils.showConfirmDialog(mContext, "行程到达", "乘客已到达目的地，乘客下车前，请确认乘客付款", "行程结束", new DialogBack() {
            @Override
            public void onOK() {
                playVoicePrompt(7);
                settleFee(true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 开始目的地行程
     */
    private void beginDestinationTrip() {
        // Resyncs the local step from the server status, which kOrderUpCarOk has already set to 5.
        updateOrderStatus(false, 0);
        GpsTrackManager.clearTrack(false);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setTextColor(ResUtils.getColor(R.color.color_red));
        titleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        refreshFeeTitle();
        setTitleText(ResUtils.getString(R.string.nav_name).concat("-行程开始"));
        orderPhase = 2;
        // Points must be set before planRoute, which reads them; true starts guidance once the
        // route is ready.
        planToDestination();
        planRoute(true);
    }

    private void planToDestination() {
        // Fills the order's driver location before it is read as the route start.
        com.zaltaren.driver.activity.ui.nav.NaviUtils.fillDriverLocation(order);
        NaviLatLng naviLatLng = GpsUtils.toNaviLatLng(order.getDriverJdLatitude(), order.getDriverJdLongitude());
        NaviLatLng endLatLng = GpsUtils.toNaviLatLng(order.getDestLatitude(), order.getDestLongitude());
        // Old points are cleared so each plan has exactly one start and one end.
        clearPoints();
        addRoutePoint(naviLatLng);
        addTrackPoint(endLatLng);
    }

    private void planToDeparture() {
        com.zaltaren.driver.activity.ui.nav.NaviUtils.fillDriverLocation(order);
        NaviLatLng naviLatLng = GpsUtils.toNaviLatLng(order.getDriverJdLatitude(), order.getDriverJdLongitude());
        NaviLatLng depLatlng = GpsUtils.toNaviLatLng(order.getDepLatitude(), order.getDepLongitude());
        clearPoints();
        addRoutePoint(naviLatLng);
        addTrackPoint(depLatlng);
    }

    private boolean rejectInvalidOrder() {
        // Cancelled statuses (0, 4, 9) and completed ones (6, 7, 8) each show their message and
        // close the screen; true tells the caller to stop.
        if (order == null || order.getStatus() == 0 || order.getStatus() == 4 || order.getStatus() == 9) {
            ToastUtils.showError(getString(R.string.nav_ckyjqxdd_info));
            kOrderArriveOk();
            return true;
        } else {
            if (order == null || order.getStatus() == 6 || order.getStatus() == 7 || order.getStatus() == 8) {
                ToastUtils.showError(getString(R.string.nav_bcddywc_info));
                kOrderArriveOk();
                return true;
            }
        }
        return false;
    }

    /**
     * 按开关状态开启或停止语音
     */
    private void toggleVoice() {
        if (voiceOn) {
            naviEngine.startSpeak();
        } else {
            naviEngine.stopSpeak();
        }
    }

    /**
     * 重新导航
     */
    private void recalculateRoute() {
        // Phase 2 re-plans to the destination via beginDestinationTrip; any other phase re-plans
        // to the departure point. Both start guidance once the route is ready.
        if (orderPhase == 2) {
            GpsTrackManager.clearTrack(false);
            inRoutePhase = false;
            beginDestinationTrip();
        } else {
            GpsTrackManager.clearTrack(false);
            setTitleText(ResUtils.getString(R.string.nav_name).concat("-接乘客"));
            // Cleared so the next arrival in phase 1 plays the call-passenger prompt.
            inRoutePhase = false;
            planToDeparture();
            planRoute(true);
        }
    }

    /**
     * 查询距离
     */
    private void searchDistance() {
        com.zaltaren.driver.activity.ui.nav.NaviUtils.fillDriverLocation(order);
        LatLonPoint start = GpsUtils.toLatLonPoint(order.getDriverJdLatitude(), order.getDriverJdLongitude());
        LatLonPoint end = GpsUtils.toLatLonPoint(order.getDestLatitude(), order.getDestLongitude());
        LatLonPoint dep = GpsUtils.toLatLonPoint(order.getDepLatitude(), order.getDepLongitude());
        // These points are kept for later position updates and the arrival distance check.
        destPoint = end;
        depPoint = dep;
        // Every branch posts refreshTask, so the
        // loop starts whether or not the search succeeds.
        GpsUtils.searchDistance(mContext, start, dep, new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first result is used; distance and duration are cast to int before
                    // formatting.
                    final DistanceItem result = distanceResult.getDistanceResults().get(0);
                    final String distance = NaviUtils.formatDistance((float) (int) result.getDistance());
                    String duration = NaviUtils.formatDuration((int) result.getDuration());
                    updateDistanceText(distance, duration);
                    OrderFeeStore.getInstance().requestLocation(destPoint, new GpsBack() {
                        @Override
                        public void backError(String error) {
                            // The announcement is the same whether or not the fee store location
                            // request succeeds.
                            String voiceTx = String.format("实时订单，距离约%s,到%s", distance, order.getDestination());
                            speakText(voiceTx);
                            handler.postDelayed(refreshTask, refreshInterval);
                        }

                        @Override
                        public void lastLocation(LocationInfo locationInfo) {
                            String voiceTx = String.format("实时订单，距离约%s,到%s", distance, order.getDestination());
                            speakText(voiceTx);
                            handler.postDelayed(refreshTask, refreshInterval);
                        }
                    });
                } else {
                    // On failure the pickup reminder plays and the error code is shown.
                    AudioPlayer.getInstance(mContext).playRemindPickUpPassengers();
                    ToastUtils.showError("ERROR 2: " + errorCode);
                    handler.postDelayed(refreshTask, refreshInterval);
                }
            }
        });
    }

    /**
     * Type 1 shows the blocking action overlay; any other value hides it.
     */
    private void setActionPanelVisible(int type) {
        if (type == 1) {
            mDrivenNavAction.setVisibility(View.VISIBLE);
        } else {
            mDrivenNavAction.setVisibility(View.GONE);
        }
    }

    /**
     * Each number maps to one AudioPlayer clip; a number outside 1–11 plays nothing but still
     * mutes navigation speech.
     */
    private void playVoicePrompt(final int type) {
        naviEngine.stopSpeak();
        AudioPlayer.getInstance(mContext).setEndPending(true);
        switch (type) {
            case 1:
                AudioPlayer.getInstance(mContext).playRemindPickUpPassengers();
                break;
            case 2:
                AudioPlayer.getInstance(mContext).playNotArrived();
                break;
            case 3:
                AudioPlayer.getInstance(mContext).playCallPassengers();
                break;
            case 4:
                AudioPlayer.getInstance(mContext).playTimeCancelOrderDriver();
                break;
            case 5:
                AudioPlayer.getInstance(mContext).playPassengersTwoMoney();
                break;
            case 6:
                AudioPlayer.getInstance(mContext).playPassengersCancelOrder();
                break;
            case 7:
                AudioPlayer.getInstance(mContext).playDestination();
                break;
            case 8:
                AudioPlayer.getInstance(mContext).playArriveAddress();
                break;
            case 9:
                AudioPlayer.getInstance(mContext).playPassengersThreeFz();
                break;
            case 10:
                AudioPlayer.getInstance(mContext).playPickUpPassengers();
                break;
            case 11:
                AudioPlayer.getInstance(mContext).playNews();
                break;
        }
    }

    /**
     * 显示取消订单弹窗
     */
    private void showCancelDialog() {
        // Type 3 orders cannot be cancelled from here.
        if (order.getOrderType() == 3) {
            ToastUtils.showError("秒拍单不能取消订单");
            return;
        }
        // One dialog is reused, and its callback is set again on each show.
        if (jdCaseDialog == null) {
            jdCaseDialog = new DriverJdCaseDialog(mContext);
        }
        jdCaseDialog.setCallback(new DriverJdCaseDialog.Callback() {
            @Override
            public void click(String c) {
                submitCancelReason(c);
            }
        });
        jdCaseDialog.show();
    }

    /**
     * 秒派单直接确认上车，其余订单按状态开始导航
     */
    private void startPickupFlow() {
        // Type 3 orders ask to board at once, and phase stays 0, so each tick repeats the request
        // until kOrderUpCarOk sets phase 2.
        if (order.getOrderType() == 3) {
            speakText(String.format("你已接到尾号%s乘客，请乘客后排落座，系好安全带", CommonUtils.lastFourChars(order.getPassengerPhone())));
            LocationInfo latLonPoint = GpsUtils.getLocation();
            setActionPanelVisible(1);
            mPresenter.requestUpCar(CommonUtils.getQueryToken(), latLonPoint.getLatitude(), latLonPoint.getLongitude(), order.getId());
        } else {
            // Status 5 means the passenger is on board, so the route goes to the destination;
            // otherwise it goes to the pickup.
            if (order.getStatus() == 5) {
                orderPhase = 2;
            } else {
                orderPhase = 1;
            }
            recalculateRoute();
        }
    }

    /**
     * 按订单状态设置导航起终点
     */
    private void startRouteByStatus() {
        // Only sets the route endpoints; the route is calculated once the engine reports init
        // success.
        if (order.getStatus() == 5) {
            planToDestination();
        } else {
            planToDeparture();
        }
        DriverWorkUtils.confirmOrder(order.getId(), new DataBack() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showError("ERROR 8: " + error);
            }
        });
    }

    /**
     * 0 切换展开/收起，1 展开，2 收起，3 收起并隐藏聊天与取消按钮
     */
    private void setPanelState(int state) {
        // State 0 toggles by comparing the current arrow image with btn_down: down collapses the
        // panel, anything else expands it.
        Drawable.ConstantState currentState = mImgBtnUpDown.getDrawable().getConstantState();
        Drawable.ConstantState downState = ResUtils.getDrawable(R.mipmap.btn_down).getConstantState();
        if (state == 0) {
            if (currentState.equals(downState)) {
                mImgBtnUpDown.setImageDrawable(ResUtils.getDrawable(R.mipmap.btn_up));
                mDnavPanelInfo.setVisibility(View.GONE);
            } else {
                mImgBtnUpDown.setImageDrawable(ResUtils.getDrawable(R.mipmap.btn_down));
                mDnavPanelInfo.setVisibility(View.VISIBLE);
            }
        } else if (state == 1) {
            mImgBtnUpDown.setImageDrawable(ResUtils.getDrawable(R.mipmap.btn_down));
            mDnavPanelInfo.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            mImgBtnUpDown.setImageDrawable(ResUtils.getDrawable(R.mipmap.btn_up));
            mDnavPanelInfo.setVisibility(View.GONE);
        } else if (state == 3) {
            mNavBtD.setVisibility(View.GONE);
            mNavBtC.setVisibility(View.GONE);
            mImgBtnUpDown.setImageDrawable(ResUtils.getDrawable(R.mipmap.btn_up));
            mDnavPanelInfo.setVisibility(View.GONE);
        }
    }

    /**
     * true 显示信息面板并停止导航，false 开始导航
     */
    private void switchNaviMode(boolean showPanel) {
        // true shows the route panel and stops guidance; false hides it, collapses the info panel
        // on the trip leg and starts guidance.
        if (showPanel) {
            mPanel1.setVisibility(View.VISIBLE);
            setPanelState(1);
            com.zaltaren.driver.activity.ui.nav.NaviUtils.hideNaviLayout(mAMapNaviView);
            naviEngine.stopNavi();
        } else {
            mPanel1.setVisibility(View.GONE);
            if (orderPhase == 2) {
                setPanelState(2);
            } else {
                setPanelState(1);
            }
            com.zaltaren.driver.activity.ui.nav.NaviUtils.showNaviLayout(mAMapNaviView);
            // Debug builds on an emulator use engine type 2 at speed 60; all other cases use type
            // 1.
            if (MyApp.isDebug() && DriverCache.isEmulator()) {
                naviEngine.setEmulatorNaviSpeed(60);
                naviEngine.startNavi(2);
            } else {
                naviEngine.startNavi(1);
            }
        }
    }

    /**
     * Must run after savedInstanceState is available; it also creates naviEngine, which later
     * methods use.
     */
    private void initNaviView(@Nullable Bundle savedInstanceState) {
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(0);
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setAutoNaviViewNightMode(false);
        viewOptions.setCameraBubbleShow(true);
        viewOptions.setModeCrossDisplayShow(true);
        viewOptions.setNaviArrowVisible(false);
        viewOptions.setRealCrossDisplayShow(true);
        viewOptions.setRouteListButtonShow(false);
        viewOptions.setTrafficInfoUpdateEnabled(true);
        viewOptions.setTrafficLayerEnabled(true);
        viewOptions.setTrafficLine(true);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setAutoLockCar(true);
        viewOptions.setSettingMenuEnabled(false);
        viewOptions.setCameraInfoUpdateEnabled(true);
        viewOptions.setLayoutVisible(true);
        mAMapNaviView.setViewOptions(viewOptions);
        // The engine is a process-wide instance; cleanup stops and destroys it.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
        AMapCarInfo carInfo = new AMapCarInfo();
        carInfo.setCarType("0");
        // The order's plate number is passed to the engine as car info.
        carInfo.setCarNumber(order.getCarPlateNo());
        naviEngine.setCarInfo(carInfo);
    }

    private void updateDistanceText(String distance, String time) {
        // Posted to the UI thread because it is called from distance-search and navigation
        // callbacks.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCarKilometre.setText(distance);
                mCarKilometreTime.setText(time);
                mNavDistince.setText(distance);
                mNavTime.setText(time);
            }
        });
    }

    /**
     * 规划驾车路线，startNavi 为 true 时算路成功后直接开始导航
     */
    private void planRoute(boolean startNavi) {
        naviEngine.stopNavi();
        // Stored for onCalculateRouteSuccess, which reads it once the asynchronous calculation
        // ends.
        pendingReroute = startNavi;
        int strategy = 0;
        try {
            // If strategy conversion throws, strategy 0 is used.
            strategy = naviEngine.strategyConvert(false, false, false, false, true);
        } catch (Exception e) {
        }
        // Uses the route, track and pending point lists that planToDeparture and planToDestination
        // fill.
        naviEngine.calculateDriveRoute(routePoints, trackPoints, pendingPoints, strategy);
    }

    private void updateNaviPosition(LatLonPoint point) {
        // Phase 2 targets the destination; phases 0 and 1 target the departure point.
        if (orderPhase == 2) {
            DriveRouteHelper.requestRoute(orderPhase, bearing, point, destPoint);
        } else {
            DriveRouteHelper.requestRoute(orderPhase, bearing, point, depPoint);
        }
    }

    /**
     * Removes both loop runnables so no tick or retry runs after destroy; the three-minute prompt
     * is not removed but checks the activity state itself.
     */
    public void cleanup() {
        RxBus.get().unregister(this);
        handler.removeCallbacks(refreshTask);
        delayHandler.removeCallbacks(retryRouteTask);
        DriverCache.clearNavCache();
        DriverCache.saveNavTempLatLng((LatLonPoint) null);
        // naviEngine is null when initView took the status 12 path before initNaviView.
        if (naviEngine != null) {
            naviEngine.stopNavi();
            naviEngine.destroy();
        }
        mAMapNaviView.onDestroy();
    }
}
