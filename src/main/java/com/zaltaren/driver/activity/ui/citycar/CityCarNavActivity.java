/*
 * Runs turn-by-turn navigation for one ride order passed in the intent, heading to the pickup
 * point when navType is 1 and to the destination otherwise. initView reads the order and sets
 * labels, initNavigation fills the route points from the last background location and wires the
 * slide button, and initNaviView configures the map view and registers this activity as the engine
 * listener. The engine then calls onInitNaviSuccess, which requests routes;
 * onCalculateRouteSuccess picks the shortest and starts navigation, and onNaviInfoUpdate keeps
 * distance and time on screen. Sliding the button reports pickup or arrival through the presenter,
 * whose success callbacks finish the activity, and onDestroy releases the engine and view.
 */
package com.zaltaren.driver.activity.ui.citycar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.nav.CityCarNavContract;
import com.zaltaren.driver.activity.ui.citycar.nav.CityCarNavPresenterImpl;
import com.zaltaren.driver.activity.ui.nav.RouteErrorMessages;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.NavActivity;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.view.SlideRightViewDragHelper;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.system.PhoneUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 导航页面
 */
public class CityCarNavActivity extends NavActivity<CityCarNavPresenterImpl> implements CityCarNavContract.View {

    /**
     * CityCarNavActivity_ViewBinding assigns these fields from the layout ids in the annotations
     * and clears them again on unbind.
     */
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.tv_title_button)
    TextView titleButton;
    // 客户姓名
    @BindView(R.id.dnav_passenger)
    TextView mCkName;
    // 距离
    @BindView(R.id.dnav_distince)
    TextView mNavDistince;
    // 耗时
    @BindView(R.id.dnav_time)
    TextView mNavTime;
    // 客户出发地
    @BindView(R.id.dnav_passenger_departure)
    TextView mCkOrderDeparture;
    // 滑动按钮
    @BindView(R.id.drnav_start_order_slide)
    SlideRightViewDragHelper mCkStartBtn;
    // 滑动按钮文字
    @BindView(R.id.drnav_start_order_txt)
    TextView mDrnavStartOrderTxt;
    /**
     * 当前订单对象
     */
    private OrderAssignedToMe order;

    /**
     * 订单参数键
     */
    private static final String EXTRA_ORDER_KEY = "KC_NOW_ORDER_OBJECT";


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult i) {
        // Shows the engine's failure as text mapped by RouteErrorMessages; no retry is made here,
        // though the textView02 and dnav_img_nav buttons request the route again.
        ToastUtils.showError("规划地图失败 ERROR 4: "+ RouteErrorMessages.getRouteErrorMessage(i));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        AMapNaviPath path = naviEngine.getNaviPath();
        // With a single route its id is used directly.
        int rid = ints[0];
        if (ints.length > 1) {
            // 选择一条合适的路线
            HashMap<Integer, AMapNaviPath> pathHashMap = naviEngine.getNaviPaths();
            // tmpLength 0 means no route chosen yet. A later route replaces the choice only when
            // it is strictly shorter, so a tie keeps the earlier id. Example: ids 10, 11 and 12
            // with lengths 5000, 3200 and 4100 end with rid 11.
            int tmpLength = 0;
            for (int i = 0; i < ints.length; i++) { // 选择距离最短的路线
                AMapNaviPath tmpPath = pathHashMap.get(ints[i]);
                if (tmpLength == 0) {
                    rid = ints[i];
                    tmpLength = tmpPath.getAllLength();
                } else if (tmpLength > tmpPath.getAllLength()) {
                    rid = ints[i];
                    tmpLength = tmpPath.getAllLength();
                }
            }
        }
        // The chosen id is selected before startNavi so navigation follows it.
        naviEngine.selectRouteId(rid);
        naviEngine.startNavi(1);
    }

    @Override
    public void onInitNaviFailure() {
        ToastUtils.showError("初始化地图失败");
    }

    @Override
    public void onInitNaviSuccess() {
        int strategy = 0;
        try {
            // Called both by the engine after init and by the replan buttons in onViewClicked; if
            // strategyConvert throws, strategy 0 is used.
            strategy = naviEngine.strategyConvert(false, false, false, false, true);
        } catch (Exception e) {
            // 出现异常时设为默认的计算策略
            strategy = 0;
        }
        // Uses whatever routePoints, trackPoints and pendingPoints hold at this moment; in this
        // class only initNavigation fills them.
        naviEngine.calculateDriveRoute(routePoints, trackPoints, pendingPoints, strategy);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // NaviUtils formats the remaining distance and time before display.
        int retainDistance = naviInfo.getPathRetainDistance();
        String retainTime = NaviUtils.formatDuration(naviInfo.getPathRetainTime());
        // 把当前剩余距离和剩余时间，显示在页面上。
        String distance = NaviUtils.formatDistance((float) retainDistance);
        // updateNaviInfo posts the work to the UI thread, so this callback can update the
        // TextViews whatever thread it arrives on.
        updateNaviInfo(distance, retainTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_car_nav;
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    /**
     * 启动页面
     *
     * @param context
     * @param order
     */
    public static void start(Context context, OrderAssignedToMe order) {
        Intent intent = new Intent(context, CityCarNavActivity.class);
        // NEW_TASK lets callers pass a non-activity context, which Android requires for
        // startActivity from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The order travels serialized and initView reads it back with getSerializableExtra.
        intent.putExtra(EXTRA_ORDER_KEY, order);
        context.startActivity(intent);
    }

    private void initNavigation() {
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText("退出导航");
        titleButton.setTextColor(ResUtils.getColor(R.color.color_update));
        // Clears points left from any earlier run. It then adds the start at the last location
        // from BackgroundLocationManager and one track point, which is the departure for navType 1
        // and the destination otherwise.
        clearPoints();
        AMapLocation pointA = BackgroundLocationManager.getInstance().getLastLocation();
        addRoutePoint(new NaviLatLng(pointA.getLatitude(), pointA.getLongitude()));
        if (order.getNavType() == 1) {
            addTrackPoint(new NaviLatLng(order.getDepLatitude(), order.getDepLongitude()));
        } else {
            addTrackPoint(new NaviLatLng(order.getDestLatitude(), order.getDestLongitude()));
        }
        // 到达后操作
        mCkStartBtn.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                // The location is taken when the slide is released, before the permission dialog,
                // so the reported coordinates are those at release time.
                final LatLonPoint currentPoint = NaviUtils.currentLocationPoint();
                checkPermissions(new DialogBack() {
                    @Override
                    public void onCancel() {
                        ToastUtils.showError("操作失败，请对APP授权");
                    }

                    @Override
                    public void onOK() {
                        // navType 1 reports the passenger boarding and any other value reports
                        // arrival. Both send the order id, the coordinates as strings and
                        // schedulingId, and success comes back through cjcDriverOrderUpCarOk or
                        // cjcDriverOrderArriveOk.
                        if (order.getNavType() == 1) {
                            mPresenter.cjcDriverOrderUpCar(order.getId(), String.valueOf(currentPoint.getLatitude()), String.valueOf(currentPoint.getLongitude()), order.getSchedulingId());
                        } else {
                            mPresenter.cjcDriverOrderArrive(order.getId(), String.valueOf(currentPoint.getLatitude()), String.valueOf(currentPoint.getLongitude()), order.getSchedulingId());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void updateCallNumber(String contacts) {
        // Overrides the hook from NavActivity. A number failing CommonUtils.isValidPhoneNumber is
        // rejected with a toast and never reaches the presenter, and success is shown by
        // driverUpdateCallingOk.
        if (!CommonUtils.isValidPhoneNumber(contacts)) {
            ToastUtils.showError("输入号码:" + contacts + "，不是有效的手机号码");
            return;
        }
        // 更新主叫号码
        mPresenter.driverUpdateCalling(CommonUtils.getQueryToken(), contacts, order.getId());
    }

    public void callPhone(String phone) {
        // Without CALL_PHONE the call waits for the checkPermissions dialog, and cancelling drops
        // the call with no message.
        if (androidx.core.content.ContextCompat.checkSelfPermission(CityCarNavActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 申请拨打电话权限
            checkPermissions(new DialogBack() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOK() {
                    PhoneUtils.call(phone);
                }
            });
        } else {
            PhoneUtils.call(phone);
        }
    }


    @Override
    public void cjcDriverOrderUpCarOk() {
        finish();
    }

    @Override
    public void cjcDriverOrderArriveOk() {
        finish();
    }

    @Override
    public void commonSecretCallPhoneOk(SecretMobile secretMobile) {
        // Prefers the number returned by the presenter and falls back to the passenger's own phone
        // when the result is null or blank.
        if (secretMobile != null && !StringUtils.isBlank(secretMobile.getSecretMobile())) {
            callPhone(secretMobile.getSecretMobile());
        } else {
            callPhone(order.getPassengerPhone());
        }
    }

    @Override
    public void driverUpdateCallingOk() {
        ToastUtils.showSuccess("主叫号码修改成功");
    }

    public void releaseNavigation() {
        // In this class naviEngine is only assigned in initNaviView, so the null check covers
        // teardown before that ran.
        if (null != naviEngine) {
            // Navigation is stopped before the engine is destroyed, and the map view is destroyed
            // in either case.
            naviEngine.stopNavi();
            naviEngine.destroy();
        }
        mAMapNaviView.onDestroy();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The order is used without a null check here and in later handlers, so start must always
        // supply it.
        order = (OrderAssignedToMe) getIntent().getSerializableExtra(EXTRA_ORDER_KEY);
        if (order.getNavType() == 1) {
            mDrnavStartOrderTxt.setText("到达乘客上车点-乘客上车");
            setTitleText("导航【接乘客】");
            mCkOrderDeparture.setText(order.getDeparture());
        } else {
            setTitleText("导航【送乘客】");
            mDrnavStartOrderTxt.setText("到达乘客下车点-乘客下车");
            mCkOrderDeparture.setText(order.getDestination());
        }
        // The points are filled before initNaviView creates the engine and registers this
        // listener, so the route request made in onInitNaviSuccess finds them.
        initNavigation();
        initNaviView(bundle);
    }

    /**
     * 初始化导航
     */
    private void initNaviView(@Nullable Bundle bundle) {
        // The map view receives the saved state before any other call on it, and the listener is
        // attached before options are applied.
        mAMapNaviView.onCreate(bundle);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(0);
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setScreenAlwaysBright(true);
        options.setTrafficBarEnabled(false);
        options.setAutoNaviViewNightMode(false);
        options.setCameraBubbleShow(true);
        options.setModeCrossDisplayShow(true);
        options.setNaviArrowVisible(false);
        options.setRealCrossDisplayShow(true);
        // 是否显示路线全览按钮
        options.setRouteListButtonShow(false);
        // 交通流量
        options.setTrafficInfoUpdateEnabled(true);
        // 实时交通流量
        options.setTrafficLayerEnabled(true);
        // 展示路况
        options.setTrafficLine(true);
        // 以灰色绘制走过的路线
        options.setAfterRouteAutoGray(true);
        options.setAutoLockCar(true);
        // 是否显示设置按钮
        options.setSettingMenuEnabled(false);
        options.setCameraInfoUpdateEnabled(true);
        options.setLayoutVisible(true);

        // The options read above are changed and then written back here.
        mAMapNaviView.setViewOptions(options);
        // getInstance returns the engine kept by AMapNavi, and addAMapNaviListener makes this
        // activity receive its init, route and navigation-info callbacks.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
        AMapCarInfo carInfo = new AMapCarInfo();
        carInfo.setCarType("0");//小汽车
        naviEngine.setCarInfo(carInfo);
    }

    private void updateNaviInfo(String distance, String time) {
        // The TextViews are changed only inside runOnUiThread, the thread Android requires for
        // view updates.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNavDistince.setText(distance);
                mNavTime.setText(time);
            }
        });
    }


    @OnClick({R.id.tv_title_button, R.id.dnav_passenger_tel, R.id.nav_bt_a, R.id.nav_bt_b, R.id.nav_bt_e,
            R.id.textView02, R.id.dnav_img_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_button:
                finish();
                break;
            case R.id.dnav_passenger_tel:
                // A blank passenger phone stops here. Otherwise the presenter looks up a number
                // and the call is placed from commonSecretCallPhoneOk.
                if (StringUtils.isBlank(order.getPassengerPhone())) {
                    ToastUtils.showError("乘客联系电话为空");
                    return;
                }
                mPresenter.commonSecretCallPhone(CommonUtils.getQueryToken(), order.getPassengerPhone());
                break;
            case R.id.nav_bt_a:
                //拨打报警电话
                callPhone("110");
                break;
            case R.id.nav_bt_b:
                callPhone("01000000000");
                break;
            case R.id.textView02:
            case R.id.dnav_img_nav:
                // 重新规划路线
                onInitNaviSuccess();
                break;
            case R.id.nav_bt_e:
                new MaterialDialog.Builder(mContext)
                        .title("更多操作选项")
                        .items(R.array.nav_menu_values)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // 显示更多选项页面
                                showCallNumberDialog(which);
                            }
                        }).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The engine and map view are released before the base class teardown runs.
        releaseNavigation();
        super.onDestroy();
    }


}
