/*
 * Full-screen offer of one incoming live order, passed in as a Serializable extra. The screen
 * shows the addresses and quoted price, asks AMap for the driving distance from the driver to the
 * departure point, and runs a 30-second countdown on the accept button that closes the screen when
 * it ends. Accepting sends receiveOrder and, on success, opens navigation. The cancel, close and
 * back actions open a reason picker whose choice goes to cannotReceiveOrder, and that call's
 * success closes the screen.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.base.MyBaseActivity;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.activity.ui.nav.NaviUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class KcCarNowOrderActivity extends MyBaseActivity<KcCarNowOrderPresenter> implements KcCarNowOrderContract.View {

    /**
     * Extra key shared by start, which writes the order, and initView, which reads it back.
     */
    private static final String ORDER_EXTRA_KEY = "KC_NOW_ORDER_OBJECT";

    @BindView(R.id.odr_now_ddjl)
    TextView mOdrNowDdjl;
    @BindView(R.id.odr_now_startaddress)
    TextView mOdrNowStartAddress;
    @BindView(R.id.odr_now_endddress)
    TextView mOdrNowEndAddress;
    @BindView(R.id.odr_now_btn_ok)
    TextView mOdrNowBtnOk;
    @BindView(R.id.odr_now_money_val)
    TextView mOdrNowMoneyVal;


    private  KcNowOrder nowOrder;


    public static void start(Context context, KcNowOrder order) {
        Intent starter = new Intent(context, KcCarNowOrderActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(ORDER_EXTRA_KEY, order);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_now;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        nowOrder = (KcNowOrder) getIntent().getSerializableExtra(ORDER_EXTRA_KEY);

        // A missing order shows a toast and closes the screen. The return skips the code below,
        // which would otherwise use the null order.
        if (nowOrder == null) {
            ToastUtils.showError("订单信息为空");
            finish();
            return;
        }

        //显示订单位置信息；
        mOdrNowStartAddress.setText(nowOrder.getDeparture());
        mOdrNowEndAddress.setText(nowOrder.getDestination());
        mOdrNowMoneyVal.setText(nowOrder.getQuoteMoney());


        // Runs before the driver coordinates are read on the next line.
        NaviUtils.fillDriverLocation(nowOrder);


        LatLonPoint startPoint = GpsUtils.toLatLonPoint(nowOrder.getDriverJdLatitude(), nowOrder.getDriverJdLongitude());
        // The distance search is asynchronous, so the label is filled only when the callback
        // arrives. On failure the error code is shown in a toast and the label keeps its layout
        // text.
        GpsUtils.searchDistance(mContext, startPoint, GpsUtils.toLatLonPoint(nowOrder.getDepLatitude(), nowOrder.getDepLongitude()), new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // There is one origin and one destination, so only the first result is used.
                    DistanceItem result = distanceResult.getDistanceResults().get(0);

                    // Casting to int drops the fraction before formatting, so 1234.7 m is
                    // formatted as 1234.
                    String overlayDistance = com.zaltaren.driver.utils.gps.NaviUtils.formatDistance((float) (int) result.getDistance());
                    mOdrNowDdjl.setText(String.format("实时订单，距离约%s", overlayDistance));
                    String.format("实时订单，距离约%s,到%s", overlayDistance, nowOrder.getDeparture(), nowOrder.getDestination());

                } else {
                    ToastUtils.showError("ERROR: " + i);
                }
            }
        });

        // Runs 30 s in total and ticks once per second, driving the accept button's label.
        new OrderCountDownTimer(30 * 1000, 1000).start();
    }

    @Override
    public void kOrderReceiveOk() {

        //成功接单，直接进入导航界面；
        DriverNavActivity.launch(mContext, nowOrder);
        finish();
    }

    @Override
    public void kOrderCanNotReceiveOk() {

        //上传无法接单，自动关闭界面；
        finish();

    }



    @OnClick({R.id.odr_now_btn_ok, R.id.odr_now_btn_canel, R.id.odr_now_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.odr_now_btn_ok:
                // Accepting only sends the request. The screen stays open until kOrderReceiveOk
                // arrives or the countdown ends.
                mPresenter.receiveOrder(nowOrder.getId());
                break;
            // The cancel button and the close view fall through to the same reason dialog.
            case R.id.odr_now_btn_canel:
            case R.id.odr_now_cancel:
                //上传无法接单的原因；
                showCannotReceiveDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back also asks for a refusal reason and is consumed; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCannotReceiveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }


    //提交无法接单的原因；
    private void submitCannotReceiveReason(String reason) {
        //执行请求，上传无法接单的原因
        mPresenter.cannotReceiveOrder(CommonUtils.getQueryToken(), nowOrder.getId(), reason);
    }


    //显示无法接单的原因
    private void showCannotReceiveDialog() {
        // The first reason is preselected. Because a positive button is set, the choice is
        // delivered when Confirm is pressed, and the item's text, not its index, is submitted.
        // Pressing Cancel leaves the offer open and the countdown running.
        new MaterialDialog.Builder(mContext)
                .title("无法接单原因")
                .items(DriverCache.getCanNotReceiveReasonTexts())
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        submitCannotReceiveReason(String.valueOf(text));
                        return true;
                    }
                })
                .positiveText("确认")
                .negativeText("取消")
                .show();

    }


    public class OrderCountDownTimer extends CountDownTimer {


        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 29 400 ms left shows as 29s.
            mOdrNowBtnOk.setText(String.format("立即接单(%s)", (millisUntilFinished / 1000) + "s"));
        }

        @Override
        public void onFinish() {
            // When time runs out the screen closes without sending either an accept or a refusal.
            KcCarNowOrderActivity.this.finish();
        }

    }


}
