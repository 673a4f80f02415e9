/*
 * Shows the driver's ongoing intercity orders and turns taps on each order row into presenter
 * requests: calling the passenger, pickup, arrival, navigation, finishing, cancelling and fare
 * adjustment. Presenter results come back through the View callbacks, and most of those call
 * refreshData. The loaded OnGoingOrder is stored in the order field, which the row handlers and
 * the slide button read. A tripState value starts at 2, is moved on by each load's status checks
 * and by the start and finish callbacks, and decides what releasing the slide button requests. A
 * 30-second Handler loop reloads the list between onResume and onStop.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zaltaren.driver.base.MySwipeRefreshFragment;
import com.zaltaren.driver.fragment.ui.citycar.ordering.OrderingAdapter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.view.SlideRightViewDragHelper;
import com.zaltaren.driver.view.dialog.DriverMoneyDialog;
import com.xuexiang.xutil.system.PhoneUtils;

import org.apache.commons.lang3.math.NumberUtils;

public class OrderCjcFragment extends MySwipeRefreshFragment<OrderCjcFragmentPresenter> implements OrderCjcFragmentContract.View {


    @BindView(R.id.drnav_start_order_fximg)
    ImageView mFxImg;


    @BindView(R.id.cjck_order_rightdrag_layout)
    LinearLayout mCjckOrderRightDragLayout;
    @BindView(R.id.cjck_tart_order_slide)
    SlideRightViewDragHelper mCkStartBtn;

    @BindView(R.id.layout_title_bar)
    ConstraintLayout titleBarLL;

    /**
     * Created on the first fare tap and then reused; each tap replaces its callback, so it targets
     * the row tapped most recently.
     */
    private DriverMoneyDialog moneyDialog;
    private Handler handler = new Handler();
    /**
     * Trip stage: the status checks only move it from 1 to 2 and from 2 to 3, and the start and
     * finish callbacks set 2 and 3. The slide button requests the secret number at 3 and the
     * offline payment otherwise.
     */
    private int tripState = 2;
    private OrderingAdapter adapter;
    private IWXAPI wxApi;
    /**
     * 服务订单
     */
    private OnGoingOrder order;

    /**
     * Passed to adapter in initView; every branch indexes order.getItemOrderList() by the clicked
     * position, so order must hold the same list the adapter shows.
     */
    private com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener itemClickListener = new com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The current position is read once per tap and reused for the pickup and arrival
            // coordinates and for the distance check.
            LatLonPoint llp = NaviUtils.currentLocationPoint();
            switch (view.getId()) {
                case R.id.cjckordering_item_tel:
                case R.id.cjcoding_tel:
                    // 城际订单使用手机号拨号
                    mPresenter.callPassenger(CommonUtils.getQueryToken(), order.getItemOrderList().get(position).getPassengerPhone());
                    break;
                case R.id.cjckordering_item_a:

                    OrderAssignedToMe oatm = order.getItemOrderList().get(position);
                    oatm.setSchedulingId(oatm.getSchedulingId());

                    //跳转至城际行车跳转页
                    oatm.setNavType(1);
                    CityCarNavActivity.start(mContext, oatm);
                    break;
                case R.id.cjckordering_item_b:
                    //接乘客
                    showLoadingDialog("乘客上车中...");
                    // Sends the row id, the position as strings and the row's scheduling id;
                    // success lands in cjcDriverOrderUpCarOk, which reloads.
                    mPresenter.pickUpPassenger(order.getItemOrderList().get(position).getId()
                            , String.valueOf(llp.getLatitude()), String.valueOf(llp.getLongitude()), order.getItemOrderList().get(position).getSchedulingId());

                    break;
                case R.id.cjckordering_item_b1:
                    // The loading dialog opens before the distance check, so the cancel branch of
                    // the confirm dialog must close it; otherwise it stays open until onStopLoad.
                    showLoadingDialog("乘客到达中...");
                    OrderAssignedToMe assignedToMe = order.getItemOrderList().get(position);
                    // Within 1000 m of the row's destination the arrival is sent at once; farther
                    // away, the driver must confirm first.
                    if (isNearDestination(assignedToMe, llp)) {
                        mPresenter.arriveAtDestination(order.getItemOrderList().get(position).getId(), String.valueOf(llp.getLatitude()), String.valueOf(llp.getLongitude()), order.getItemOrderList().get(position).getSchedulingId());
                    } else {
                        DialogUtils.showGetOffConfirmDialog(mContext, new DialogBack() {
                            @Override
                            public void onOK() {
                                // The row tapped is kept: a refresh while this asks may have moved the list.
                                mPresenter.arriveAtDestination(assignedToMe.getId(), String.valueOf(llp.getLatitude()), String.valueOf(llp.getLongitude()), assignedToMe.getSchedulingId());
                            }

                            @Override
                            public void onCancel() {
                                dismissLoadingDialog();
                            }
                        });
                    }
                    break;
                case R.id.cjckordering_item_c:
                    // The only difference from the navigation launch above is navType 2 instead of
                    // 1.
                    OrderAssignedToMe oatm2 = order.getItemOrderList().get(position);
                    oatm2.setSchedulingId(oatm2.getSchedulingId());
                    //跳转至城际行车跳转页
                    oatm2.setNavType(2);
                    CityCarNavActivity.start(mContext, oatm2);
                    break;
                case R.id.cjckordering_item_d:
                    //城际卡乘
                    mPresenter.finishOrder(CommonUtils.getQueryToken(), order.getItemOrderList().get(position).getId());
                    break;
                case R.id.cjckordering_item_ckxiache:
                    //取消卡乘
                    OrderAssignedToMe cancelledOrder = order.getItemOrderList().get(position);
                    // The row is captured before the dialog opens, so a later refresh cannot
                    // change which order is cancelled; the parent id is sent, not the row id.
                    DialogUtils.showConfirmDialog(mContext, "订单取消提醒", "是否确认取消当前订单？", "确认取消", new DialogBack() {
                        @Override
                        public void onOK() {
                            mPresenter.cancelOrder(cancelledOrder.getParentId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case R.id.cjckordering_item_money:
                    if (moneyDialog == null) {
                        moneyDialog = new DriverMoneyDialog(mContext);
                    }
                    OrderAssignedToMe adjustedOrder = order.getItemOrderList().get(position);
                    moneyDialog.setCallback(new DriverMoneyDialog.Callback() {
                        @Override
                        public void click(String tcfText, String gsfText) {
                            // Unparsable text becomes 0 and negatives are clamped to 0 before
                            // summing. For example, "12.5" and "abc" give 12.5 and send an
                            // adjustment, while "-3" and "" give 0, send nothing and open no
                            // loading dialog.
                            double tcfValue = NumberUtils.toDouble(tcfText, 0);
                            double gsfValue = NumberUtils.toDouble(gsfText, 0);
                            if (tcfValue < 0) {
                                tcfValue = 0;
                            }
                            if (gsfValue < 0) {
                                gsfValue = 0;
                            }
                            double moneyValue = tcfValue + gsfValue;
                            if (moneyValue > 0) {
                                showLoadingDialog("费用调整中...");
                                //调整费用
                                mPresenter.adjustMoney(CommonUtils.getQueryToken(), adjustedOrder.getParentId(), moneyValue);
                            }
                        }
                    });
                    moneyDialog.show();
                    break;
            }
        }
    };

    public static OrderCjcFragment newInstance() {
        return new OrderCjcFragment();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Loads at once on every resume, then schedules the first periodic refresh 30000 ms later.
        refreshData();
        // 定时刷新
        handler.postDelayed(refreshTask, 30000);
    }


    /**
     * 定时任务
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Stops looping once the host activity is gone or finishing; onStop also removes any
            // pending run.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                // 数据刷新逻辑
                refreshData();
                //循环
                handler.postDelayed(this, 30000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordering;
    }

    /**
     * initView 界面初始化
     **/
    @Override
    protected void initView(Bundle state) {
        titleBarLL.setVisibility(View.GONE);
        // pageSize is raised to 100 before the list is set up.
        pageSize = 100;

        adapter = new OrderingAdapter(R.layout.item_cjck_ordering);
        adapter.setItemClickListener(itemClickListener);
        setupList(adapter);

        // wxApi is only assigned here, and offline payment results send through it.
        initWxApi();
        initSlideButton();
    }

    @Override
    protected void loadData(int page, int pageSize) {
        // The page arguments are ignored: each load asks for the whole ongoing order.
        mPresenter.loadOrders();
    }

    @OnClick(R.id.cjckbtn_detal_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjckbtn_detal_txt:
                refreshData();
                break;

        }
    }


    @Override
    public void cjcDriverOrderOnGoingOrderOk(OnGoingOrder ongoingOrder) {

        // order is assigned before showData, so row taps index the same list the adapter now
        // shows.
        order = ongoingOrder;
        super.showData(order.getItemOrderList());

        // The arrival check runs before the completion check, so a state moved from 1 to 2 here is
        // checked for completion on the same pass.
        checkArrivedOrders(ongoingOrder);
        checkCompletedOrders(ongoingOrder);
    }

    private void checkArrivedOrders(OnGoingOrder ongoingOrder) {
        if (tripState != 1) {
            return;
        }

        boolean arrived = false;

        // arrived ends true only if every row has status 5; any other status breaks out with
        // false, and an empty list leaves it false, so tripState stays put.
        for (OrderAssignedToMe oam : ongoingOrder.getItemOrderList()) {
            if (oam.getStatus() == 5) {
                arrived = true;
            } else {
                arrived = false;
                break;
            }
        }

        if (arrived) {
            tripState = 2;
        }
    }

    private void checkCompletedOrders(OnGoingOrder ongoingOrder) {
        if (tripState != 2) {
            return;
        }

        boolean completed = false;

        // Same rule as for arrival, with status 6: one other status or an empty list leaves
        // completed false.
        for (OrderAssignedToMe oam : ongoingOrder.getItemOrderList()) {
            if (oam.getStatus() == 6) {
                completed = true;
            } else {
                completed = false;
                break;
            }
        }

        if (completed) {
            // Even when every row is at status 6, a driver status of 5 keeps tripState at 2.
            if (ongoingOrder.getDriverStatus() == 5) {
                return;
            }

            tripState = 3;
        }
    }

    /**
     * 是否靠近目的地
     */
    private boolean isNearDestination(OrderAssignedToMe orderAssignedToMe, LatLonPoint llp) {
        // AMap straight-line distance in metres between the row's destination and the current
        // point.
        double distance = AMapUtils.calculateLineDistance(
                new LatLng(orderAssignedToMe.getDestLatitude(), orderAssignedToMe.getDestLongitude()),
                new LatLng(llp.getLatitude(), llp.getLongitude())
        );

        // The cast truncates, so 999.9 m counts as near and 1000.2 m does not.
        return (int) distance < 1000;
    }

    @Override
    public void cjcDriveGetOrderbyschidOk(OnGoingOrder ongoingOrder) {
        // Both load paths share one handler, so they update order and tripState the same way.
        cjcDriverOrderOnGoingOrderOk(ongoingOrder);
    }

    @Override
    public void cjcDriverOrderUpCarOk() {

        refreshData();
    }

    @Override
    public void cjcDriverOrderArriveOk() {
        refreshData();
    }

    public void callPhone(String phone) {
        // Dialling needs CALL_PHONE already granted; without it, the driver only sees a warning
        // and no call is placed.
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {   //没有拨打电话权限

            ToastUtils.showWarning("APP没有拨打电话授权，请先授权");
        } else {    //已经启动权限，可以直接拨打电话
            PhoneUtils.call(phone);
        }
    }

    @Override
    public void commonSecretCallPhoneOk(SecretMobile secretMobile) {
        // The number returned by the secret-mobile request is dialled through callPhone.
        callPhone(secretMobile.getSecretMobile());
    }

    @Override
    public void cjcDriverStartTripOk() {
        // Resets the state to 2 and then reloads, so the completion check can move it to 3 on that
        // load.
        tripState = 2;
        refreshData();
    }


    @Override
    public void cjcDriverFinishTripOk() {
        // Set directly without a reload; the next slide release will request the secret number.
        tripState = 3;
    }

    @Override
    public void orderMoneyAdjustOK() {
        refreshData();
    }

    @Override
    public void cjcDriverOfflinePaymentOk(AppPayIdentifier appPayIdentifier) {
        // Each field the server returned is copied unchanged into the WeChat pay request, which is
        // then handed to the registered API.
        PayReq req = new PayReq();
        req.appId = appPayIdentifier.getAppid();
        req.partnerId = appPayIdentifier.getPartnerid();
        req.prepayId = appPayIdentifier.getPrepayid();
        req.packageValue = appPayIdentifier.getPackages();
        req.nonceStr = appPayIdentifier.getNoncestr();
        req.timeStamp = appPayIdentifier.getTimestamp();
        req.sign = appPayIdentifier.getSign();

        wxApi.sendReq(req);
    }


    @Override
    public void onStopLoad() {
        // Closes the loading dialog opened by pickup, arrival or fare adjustment.
        dismissLoadingDialog();
    }


    private void initSlideButton() {

        // The slide control is shown only when isCityCk is true in the driver home info; the
        // listener is attached either way.
        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            mCjckOrderRightDragLayout.setVisibility(View.VISIBLE);
        } else {
            mCjckOrderRightDragLayout.setVisibility(View.GONE);
        }


        mCkStartBtn.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                // If nothing is loaded or the list is empty, the release does nothing.
                if (order == null || order.getItemOrderList().isEmpty()) {
                    return;
                }
                // All passengers arrived (3) finishes the trip of the shown orders, else starts it.
                String schedulingId = order.getItemOrderList().get(0).getSchedulingId();
                // Only the first row's scheduling id is sent. At tripState 3 it asks for a secret
                // number, which is then dialled; otherwise it asks for an offline payment, which
                // is answered by a WeChat pay request.
                if (tripState == 3) {
                    mPresenter.requestSecretMobile(schedulingId);
                } else {
                    mPresenter.requestOfflinePayment(schedulingId);
                }
            }
        });
    }


    private void initWxApi() {
        // Created without an app id and then registered with one; sendReq relies on this
        // registration.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @Override
    public void onStop() {
        super.onStop();

        // Removes every pending run of refreshTask, ending the loop until the next onResume posts
        // it again.
        handler.removeCallbacks(refreshTask);
    }
}
