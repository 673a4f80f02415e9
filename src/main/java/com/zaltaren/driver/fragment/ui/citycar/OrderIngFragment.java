/*
 * Shows the driver's ongoing intercity orders and moves a trip through start, pickup, arrival and
 * finish. A fragment built with a bundle carrying a scheduling id loads the orders of that
 * scheduling; otherwise loadData loads all ongoing orders. Both results land in
 * cjcDriverOrderOnGoingOrderOk, which stores the list, shows it and advances tripStatus. The slide
 * button reads tripStatus to choose startTrip or finishTrip. Row buttons place a call, navigate,
 * mark pickup or arrival, pay through WeChat or cancel, and most success callbacks refresh the
 * list. While the fragment is resumed, the list also refreshes every 15 seconds.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.OnGoingOrder;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.CityCarNavActivity;
import com.zaltaren.driver.base.MySwipeBackRefreshFragment;
import com.zaltaren.driver.fragment.ui.citycar.ordering.OrderIngContract;
import com.zaltaren.driver.fragment.ui.citycar.ordering.OrderIngPresenterImpl;
import com.zaltaren.driver.fragment.ui.citycar.ordering.OrderingAdapter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.view.SlideRightViewDragHelper;
import com.xuexiang.xutil.system.PhoneUtils;

/**
 * @Description 订单进行中
 */
public class OrderIngFragment extends MySwipeBackRefreshFragment<OrderIngPresenterImpl> implements OrderIngContract.View {

    @BindView(R.id.drnav_start_order_fximg)
    ImageView mFxImg;
    @BindView(R.id.cjck_tart_order_slide)
    SlideRightViewDragHelper mCkStartBtn;
    @BindView(R.id.cjck_order_rightdrag_layout)
    LinearLayout mCjckOrderRightDragLayout;



    /**
     * 是否含有订单id
     */
    private boolean hasOrderId;
    private Bundle bundle;
    private String objectId;
    private String objectLine;

    /**
     * Trip phase read by the slide button: 3 makes it finish the trip, any other value starts it.
     * checkPickupDone moves 1 to 2, and checkArrivalDone moves 2 to 3.
     */
    private int tripStatus = 2;

    private OrderingAdapter orderAdapter;
    /**
     * Latest result from the presenter; row positions from the adapter index into its item list,
     * so row clicks read from here.
     */
    private OnGoingOrder onGoingOrder;
    /**
     * True when built with the no-argument constructor, or when restored with it saved as true; it
     * hides the back button.
     */
    private boolean initialLoad = false;

    /**
     * WeChat API handle, created in initView and used later to send the payment request.
     */
    private IWXAPI wxApi;

    /**
     * A null bundle behaves like having no order id; otherwise the id and line name are read from
     * the keys objectid and objectline.
     */
    public OrderIngFragment(Bundle bundle) {
        if (bundle == null) {
            hasOrderId = false;
        } else {
            hasOrderId = true;
            this.bundle = bundle;
            objectId = bundle.getString("objectid");
            objectLine = bundle.getString("objectline");
        }
    }

    /**
     * Used when the screen is shown without a scheduling, and by the framework on restore, where
     * onCreate then overwrites both flags from the saved state.
     */
    public OrderIngFragment() {
        this.hasOrderId = false;
        this.initialLoad = true;
    }

    public static OrderIngFragment newInstance(Bundle args) {
        return new OrderIngFragment(args);
    }

    /**
     * A fragment the framework restores is made with the no-argument constructor, so what the
     * first one was given is saved here and read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hasOrderId", hasOrderId);
        outState.putBoolean("initialLoad", initialLoad);
        outState.putString("objectid", objectId);
        outState.putString("objectline", objectLine);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            hasOrderId = savedInstanceState.getBoolean("hasOrderId");
            initialLoad = savedInstanceState.getBoolean("initialLoad");
            objectId = savedInstanceState.getString("objectid");
            objectLine = savedInstanceState.getString("objectline");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordering;
    }

    /**
     * Swipe-back is turned off on this screen, and the slide button row is visible only when
     * isCityCk is true.
     */
    private void setupStartButton() {
        super.setSwipeBackEnable(false);
        finishLoadMore();

        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            mCjckOrderRightDragLayout.setVisibility(View.VISIBLE);
        } else {
            mCjckOrderRightDragLayout.setVisibility(View.GONE);
        }
        mCkStartBtn.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                // The release is ignored when there is no order id and no loaded order, so the
                // first item is never read from an empty list. With an id, objectId is the
                // scheduling used; otherwise the first ongoing order's scheduling id is.
                if (!hasOrderId && (onGoingOrder == null || onGoingOrder.getItemOrderList().isEmpty())) {
                    return;
                }
                String schedulingId = hasOrderId ? objectId : onGoingOrder.getItemOrderList().get(0).getSchedulingId();
                if (tripStatus == 3) {
                    mPresenter.finishTrip(schedulingId);
                } else {
                    mPresenter.startTrip(schedulingId);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (hasOrderId) {
            // When opened for one scheduling, the title includes its line name.
            startTrip(String.format("%s-订单乘客信息", objectLine));
        } else {
            startTrip("进行中订单");
        }
        if (initialLoad) {
            hideBackButton();
        }
        setTitleBarBackground(com.xuexiang.xutil.resource.ResUtils.getDrawable(R.mipmap.ztc_bar));

        // Page size is set to 100, but both load calls ignore page and pageSize and fetch the
        // whole list.
        pageSize = 100;
        orderAdapter =

                new OrderingAdapter(R.layout.item_cjck_ordering);
        // Taps on buttons inside a row go to itemClickListener with the row's position.
        orderAdapter.setOnItemButtonClickListener(itemClickListener);

        setupList(orderAdapter);

        initWxApi();
        setupStartButton();
    }

    @Override
    protected void loadData(int page, int pageSize) {
        if (hasOrderId) {
            // With an id, the orders of that scheduling are loaded. Without one, all ongoing orders.
            mPresenter.loadOrderBySchedulingId(objectId);
        } else {
            mPresenter.loadOnGoingOrder();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onStopLoad() {
        dismissLoadingDialog();
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }


    @OnClick(R.id.cjckbtn_detal_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjckbtn_detal_txt:
                // The detail text acts as a manual refresh.
                refreshData();
                break;
        }
    }

    @Override
    public void commonSecretCallPhoneOk(SecretMobile url) {
        // The number returned by secretCallPhone is dialed, not the passenger phone sent in the
        // request.
        callPhone(url.getSecretMobile());
    }

    @Override
    public void cjcDriverOrderOnGoingOrderOk(OnGoingOrder onGoingOrder) {

        this.onGoingOrder = onGoingOrder;
        onBeforeOrderUpdate();

        // The adapter gets the same list, so a row position maps to the same index in
        // onGoingOrder.
        super.showData(this.onGoingOrder.getItemOrderList());

        // Pickup is checked before arrival, and each check acts only in its own phase.
        checkPickupDone(onGoingOrder);
        checkArrivalDone(onGoingOrder);

    }

    /**
     * 检查是不是到达目的地
     */
    private void checkArrivalDone(OnGoingOrder onGoingOrder) {
        // Only phase 2 can move to phase 3.
        if (tripStatus != 2) {
            return;
        }
        // An empty list never counts as all arrived.
        boolean allArrived = !onGoingOrder.getItemOrderList().isEmpty();
        for (OrderAssignedToMe order : onGoingOrder.getItemOrderList())
            if (order.getStatus() != 6) {
                allArrived = false;
                break;
            }
        if (allArrived) {

            // With driver status 5 the phase stays at 2 even when every order has status 6;
            // otherwise it becomes 3. E.g. statuses [6, 6] with driver status 4 give phase 3, so
            // the next slide finishes the trip.
            if (onGoingOrder.getDriverStatus() == 5) {

                return;

            }
            tripStatus = 3;

        }
    }


    @Override
    public void cjcDriveGetOrderbyschidOk(OnGoingOrder onGoingOrder) {
        // Both load paths share this single result handler.
        cjcDriverOrderOnGoingOrderOk(onGoingOrder);
    }

    private void checkPickupDone(OnGoingOrder onGoingOrder) {
        if (tripStatus != 1) {
            return;
        }

        // Phase 1 moves to 2 once the list is non-empty and every order has status 5; a single
        // other status, e.g. [5, 4], keeps phase 1.
        boolean allPicked = !onGoingOrder.getItemOrderList().isEmpty();
        for (OrderAssignedToMe order : onGoingOrder.getItemOrderList())
            if (order.getStatus() != 5) {
                allPicked = false;
                break;
            }
        if (allPicked)

            tripStatus = 2;
    }

    private void onBeforeOrderUpdate() {


    }

    private com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener itemClickListener = new com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // The current location is read once per tap and reused by the pickup and arrival
            // requests.
            LatLonPoint locationPoint = NaviUtils.currentLocationPoint();
            switch (view.getId()) {
                case R.id.cjckordering_item_tel:
                case R.id.cjcoding_tel:
                    /** 拨打电话*/
                    mPresenter.secretCallPhone(CommonUtils.getQueryToken(), onGoingOrder.getItemOrderList().get(position).getPassengerPhone());
                    break;
                case R.id.cjckordering_item_a:

                    OrderAssignedToMe s = onGoingOrder.getItemOrderList().get(position);
                    // Nav type 1 here and 2 under item_c is set on the order object before it is
                    // handed to CityCarNavActivity.
                    s.setNavType(1);
                    CityCarNavActivity.start(mContext, s);

                    break;
                case R.id.cjckordering_item_b:
                    // This dialog is left open for onStopLoad to close.
                    showLoadingDialog("乘客上车中...");
                    mPresenter.orderUpCar(onGoingOrder.getItemOrderList().get(position).getId(), String.valueOf(locationPoint.getLatitude()), String.valueOf(locationPoint.getLongitude()), onGoingOrder.getItemOrderList().get(position).getSchedulingId());

                    break;
                case R.id.cjckordering_item_b1:
                    showLoadingDialog("乘客到达中...");
                    OrderAssignedToMe orderAssignedToMe1 = onGoingOrder.getItemOrderList().get(position);
                    // Within 1000 m of the order's destination, arrival is sent at once. Farther
                    // away the driver must confirm, and cancelling closes the loading dialog.
                    if (isNearDestination(orderAssignedToMe1, locationPoint)) {
                        mPresenter.orderArrive(onGoingOrder.getItemOrderList().get(position).getId(), String.valueOf(locationPoint.getLatitude()), String.valueOf(locationPoint.getLongitude()), orderAssignedToMe1.getSchedulingId());
                    } else {

                        DialogUtils.showGetOffConfirmDialog(mContext, new DialogBack() {


                            @Override
                            public void onOK() {
                                // The row tapped is kept: a refresh while this asks may have moved the list.
                                mPresenter.orderArrive(orderAssignedToMe1.getId(), String.valueOf(locationPoint.getLatitude()), String.valueOf(locationPoint.getLongitude()), orderAssignedToMe1.getSchedulingId());
                            }

                            @Override
                            public void onCancel() {
                                dismissLoadingDialog();
                            }
                        });

                    }

                    break;

                case R.id.cjckordering_item_c:
                    OrderAssignedToMe order = onGoingOrder.getItemOrderList().get(position);
                    order.setNavType(2);
                    CityCarNavActivity.start(mContext, order);
                    break;

                case R.id.cjckordering_item_d:
                    // The presenter's answer, a pay identifier, comes back in
                    // cjcDriverOfflinePaymentOk.
                    mPresenter.offlinePayment(CommonUtils.getQueryToken(), onGoingOrder.getItemOrderList().get(position).getId());
                    break;

                case R.id.cjckordering_item_ckxiache:
                    // The order is captured before the dialog so that the cancel applies to the
                    // row tapped; cancelScheduling takes its parent id.
                    OrderAssignedToMe cancelledOrder = onGoingOrder.getItemOrderList().get(position);
                    DialogUtils.showConfirmDialog(mContext, "订单取消提醒", "是否确认取消当前订单？", "确认取消", new DialogBack() {
                        @Override
                        public void onOK() {
                            mPresenter.cancelScheduling(cancelledOrder.getParentId());

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    break;
            }

        }
    };

    public void callPhone(String phone) {
        // Without CALL_PHONE permission the permissions are asked for, and the call is placed once
        // they are granted.
        if (ContextCompat.checkSelfPermission(super.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            checkPermissions(new DialogBack() {
                @Override
                public void onOK() {
                    PhoneUtils.call(phone);
                }

                @Override
                public void onCancel() {

                }
            });

            return;
        }

        PhoneUtils.call(phone);
    }

    @Override
    public void cjcDriverOrderUpCarOk() {
        refreshData();
    }

    @Override
    public void cjcDriverOrderArriveOk() {
        refreshData();
    }

    @Override
    public void cjcDriverStartTripOk() {
        tripStatus = 2;
        refreshData();
    }

    @Override
    public void cjcDriverFinishTripOk() {
        // Phase 3 is kept, and the host listener, if set, is told the trip is over.
        tripStatus = 3;

        if (this.lastFragmentListener != null) {
            lastFragmentListener.onFinish();
        }
    }

    @Override
    public void cjcDriverOfflinePaymentOk(AppPayIdentifier identifier) {

        // Each PayReq field is copied from the identifier the server returned. sendReq hands the
        // request to WeChat, and the outcome is not handled here.
        PayReq request = new PayReq();
        request.appId = identifier.getAppid();
        request.partnerId = identifier.getPartnerid();
        request.prepayId = identifier.getPrepayid();
        request.packageValue = identifier.getPackages();
        request.nonceStr = identifier.getNoncestr();
        request.timeStamp = identifier.getTimestamp();
        request.sign = identifier.getSign();
        /**微信支付*/
        wxApi.sendReq(request);

    }

    /**
     * This Handler uses the looper of the thread that builds the fragment.
     */
    private Handler refreshHandler = new Handler();

    @Override
    public void onStop() {
        super.onStop();
        // Removing the callback stops the periodic refresh while the fragment is stopped.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes at once, then every 15 s through refreshRunnable, which posts itself
        // again after each run.
        refreshData();
        refreshHandler.postDelayed(refreshRunnable, 15 * 1000);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The cycle ends, without posting again, once the activity is gone or finishing.
            if (activity == null || activity.isDestroyed() || activity.isFinishing())
                return;
            refreshData();
            refreshHandler.postDelayed(this, 15 * 1000);
        }
    };


    private boolean isNearDestination(OrderAssignedToMe orderAssignedToMe, LatLonPoint locationPoint) {
        LatLng df = new LatLng(orderAssignedToMe.getDestLatitude(), orderAssignedToMe.getDestLongitude());

        LatLng df2 = new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());

        // calculateLineDistance gives metres, and the cast truncates, so 999.7 m counts as near
        // and 1000.2 m does not.
        float distance = AMapUtils.calculateLineDistance(df, df2);

        if ((int) distance < 1000) {

            return true;
        }


        return false;
    }


}
