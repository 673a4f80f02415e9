/*
 * Shows the end-of-trip fare summary for one order and lets the driver add extra fees or confirm
 * the final fee. start() puts the order into the launching intent, and initView reads it back into
 * nowOrder, which every later step reads or updates. The fee dialog writes highway and parking
 * amounts into nowOrder and asks the presenter to add them; driverKOrderAddfeeOk then recomputes
 * the total shown. The confirm button sends the current position and order data to the presenter.
 * kOrderArriveOk, which onError also reaches for code 91008, closes the screen when a countdown
 * timer reports back.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.utils.recorder.RecordUploadManager;
import com.zaltaren.driver.view.dialog.DriverMoneyDialog;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 行程结束
 */
public class ConfOrderActivity extends AppBaseActivity<ConfOrderPresenterImpl> implements ConfOrderContract.View {

    @BindView(R.id.cforder_time)
    TextView mCfOrderTime;

    @BindView(R.id.cforder_gaoshu)
    TextView mGaoShu;

    @BindView(R.id.cforder_tingche)
    TextView mTingChe;

    @BindView(R.id.cforder_distance)
    TextView mDistance;


    @BindView(R.id.cforder_distance_money)
    TextView mDistanceMoney;

    @BindView(R.id.cforder_tiems)
    TextView mTimes;

    @BindView(R.id.cforder_tiems_money)
    TextView mTimesMoney;

    @BindView(R.id.cforder_all_money)
    TextView mCfOrderAllMoney;

    @BindView(R.id.cforder_startaddress)
    TextView mCfOrderStartAddress;

    @BindView(R.id.cforder_endaddress)
    TextView mCfOrderEndAddress;


    /**
     * Set once in initView from the intent extra. bindOrderInfo, submitFee, the fee callback and
     * onError use it without a null check, so the activity must be launched with this extra, as
     * start() does.
     */
    private KcNowOrder nowOrder;

    /**
     * The intent key shared by start() and initView; both must use the same string or nowOrder
     * comes back null.
     */
    private static final String EXTRA_ORDER = "KC_NOW_ORDER_OBJECT";

    @Override
    public int getLayoutId() {
        return R.layout.activity_conforder;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("坐标司机-行程结束");
        hideBackButton();
        // Keeps the display awake while the summary stays open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        nowOrder = (KcNowOrder) getIntent().getSerializableExtra(EXTRA_ORDER);

        bindOrderInfo();
    }

    private void submitFee(){
        // The position is read at submit time, so the fee request carries where the driver is when
        // they press confirm.
        LocationInfo locationInfo = GpsUtils.getLocation();
        // This loading dialog is dismissed by the error branch of onError or by either timer
        // callback in kOrderArriveOk.
        showLoadingDialog("订单费用提交中...");
        mPresenter.submitOrderFee(CommonUtils.getQueryToken(),locationInfo.getLatitude(),locationInfo.getLongitude(),nowOrder.getId(),nowOrder.getDriveMile(),nowOrder.getTackId());
    }



    private void bindOrderInfo(){

        mCfOrderTime.setText(DateTimeUtils.formatTimestampYmdHm(nowOrder.getOncarTime()));
        mCfOrderStartAddress.setText(nowOrder.getDeparture());
        mCfOrderEndAddress.setText(nowOrder.getDestination());
        // toFloat falls back to 0 for a null or unparseable mileage, and the int cast truncates,
        // so "1234.7" is passed to formatDistance as 1234.
        mDistance.setText(NaviUtils.formatDistance((int)NumberUtils.toFloat(nowOrder.getDriveMile(),0f)));
        mDistanceMoney.setText(String.format("%s元",nowOrder.getDriveMilePrice()));
        // toInt returns the fallback 0 for any non-integer text, so a drive time of "12.5" is
        // shown as a duration of 0.
        mTimes.setText(NaviUtils.formatDuration(NumberUtils.toInt(nowOrder.getDriveTime(),0)));
        mTimesMoney.setText(String.format("%s元",nowOrder.getDriveTimePrice()));
        mCfOrderAllMoney.setText(String.format("%s元",nowOrder.getDriverMoney()));
    }

    @Override
    public void driverKOrderAddfeeOk() {
        dismissLoadingDialog();
        ToastUtils.showNormal("费用调整成功，计费稍后更新");

        // The toast above still shows when there is no order; only the total update is skipped.
        if (nowOrder == null) {
            return;
        }
        // Each amount is parsed with a 0 fallback, so a blank or malformed fee adds nothing
        // instead of throwing.
        Float driverMoneya = NumberUtils.toFloat(nowOrder.getDriverMoney(),0f);
        Float highMoney = NumberUtils.toFloat(nowOrder.getHighspeedMoney(),0f);
        Float parkMoney = NumberUtils.toFloat(nowOrder.getParkMoney(),0f);

        // Example: driver money "50.5", highway "10" and parking "5" give 65.5, shown as "65.5元".
        // driverMoney itself is never changed here, so each new adjustment adds the latest fees to
        // the original fare and does not stack on the previous total.
        Float allMoney = driverMoneya+highMoney+parkMoney;

        mCfOrderAllMoney.setText(String.format("%s元",String.valueOf(allMoney)));


    }


    private DriverMoneyDialog driverMoneyDialog;

    @OnClick({R.id.btn_apply_money, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_money:

                // The dialog is created on first use and reused; the callback is set again on
                // every click.
                if (driverMoneyDialog == null) {
                    driverMoneyDialog = new DriverMoneyDialog(mContext);
                }

                driverMoneyDialog.setCallback(new DriverMoneyDialog.Callback() {
                    @Override
                    public void click(String green, String red) {
                        showLoadingDialog("费用调整中...");
                        // The red value is stored as the highway fee and green as the parking fee
                        // before the request, so driverKOrderAddfeeOk sums the new amounts.
                        nowOrder.setHighspeedMoney(red);
                        nowOrder.setParkMoney(green);

                        mGaoShu.setText(String.format("%s元",red));
                        mTingChe.setText(String.format("%s元",green));

                        // The highway amount is passed before the parking amount, matching the
                        // money and money2 parameters.
                        mPresenter.addOrderFee(nowOrder.getId(), red,green);
                    }
                });
                driverMoneyDialog.show();
                break;
            /**
             * 提交费用
             */
            case R.id.btn_ok:
                submitFee();
                break;

        }
    }

    public static void start(Context context, KcNowOrder nowOrder) {
        Intent intent = new Intent(context, ConfOrderActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ORDER, nowOrder);
        context.startActivity(intent);
    }

    @Override
    public void onError(int code, String msg) {

        // Code 91008 takes the same closing path as success: msg is parsed as the order state and
        // cached, so "3" stores 3 and non-numeric text stores 0.
        if (91008 == code) {
            DriverCache.saveOrderState(nowOrder.getId(), NumberUtils.toInt(msg, 0));
            kOrderArriveOk();
        } else {
            dismissLoadingDialog();
            ToastUtils.showError(msg);
        }
    }


    @Override
    public void kOrderArriveOk() {
        // Both outcomes dismiss the loading dialog and finish, so the screen closes whether the
        // timer reports success or failure.
        CallbackCountDownTimer callbackCountDownTimer = new CallbackCountDownTimer(new DataBack() {
            @Override
            public void onFail(String msg) {
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onSuccess(String msg) {
                dismissLoadingDialog();
                finish();
            }
        }, 3000, 1000);
        callbackCountDownTimer.start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recording is switched off when this screen is destroyed, however it closes.
        RecordUploadManager.getInstance().disableRecording();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, so pressing back does nothing; every other key returns
        // false without reaching the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Together with hideBackButton and onKeyDown, this stops the driver from leaving the
        // summary with a back gesture.
        return false;
    }



    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

}
