/*
 * Renewal screen for a driver's monthly rent. It shows the current expiry date and days left, lets
 * the driver pick a number of months, prices the choice and starts a WeChat Pay request. On every
 * resume it asks the presenter for base info; baseinfoSuccess caches that info and keeps it in
 * driverInfo, which the month picker needs to compute a price. The pay tap reads the months and
 * price back from two TextViews and sends them to the presenter. The presenter's reply arrives in
 * driverMonthlyRentPayOk, which hands it to the WeChat API created in initView.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.activity.ui.wallet.WalletDetailActivity;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.ui.citycar.cjcrecharge.CjcRechargeContract;
import com.zaltaren.driver.fragment.ui.citycar.cjcrecharge.CjcRechargePresenter;
import com.zaltaren.driver.inter.EventListener;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 续费管理
 */
public class CjcRechargeFragment extends MySwipeBackFragment<CjcRechargePresenter> implements CjcRechargeContract.View {
    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.ckrecharge_dqtime)
    TextView mDqTime;
    @BindView(R.id.ckrecharge_dqsj)
    TextView mDqsj;

    @BindView(R.id.ckrecharge_months)
    TextView czMonths;
    @BindView(R.id.ckrecharge_day_txt)
    TextView mMonthsView;
    /**
     * The host activity, set in onAttach and cleared in onDetach. The back handler and
     * onFragmentResult call it without a null check, so they depend on the fragment being
     * attached.
     */
    private OnLastFragmentListener listener;

    /**
     * The last base info received. It is null until the first baseinfoSuccess, and while it is
     * null the month picker shows 0 instead of a price.
     */
    DriverHomeInfo driverInfo;

    //微信
    private IWXAPI wxApi;

    //微信
    private void initWxApi() {
        // This runs from initView, before any tap is possible, so the pay button and
        // driverMonthlyRentPayOk use wxApi without a null check.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static CjcRechargeFragment newInstance() {
        return new CjcRechargeFragment();
    }

    @Override
    public void baseinfoSuccess(DriverHomeInfo driverInfo) {
        // The info is cached before anything else. On a null result, driverInfo and the labels
        // keep their previous values.
        DriverCache.saveDriverHomeInfo(driverInfo);
        if (driverInfo == null) return;
        this.driverInfo = driverInfo;

        if (StringUtils.isNotBlank(driverInfo.getRenewFinishTime())) {
            // Only the text before the first space is shown, so a value holding a date and a time
            // shows just its first part. A value with no space is shown whole.
            mDqTime.setText(String.format("当前到期日期：%s", StringUtils.substringBefore(driverInfo.getRenewFinishTime(), " ")));
            // Negative results are clamped to 0, and any positive count is raised by one before
            // display. A daysUntil result of 3 shows 4, 0 shows 0, and -2 shows 0.
            int dqsj = DateTimeUtils.daysUntil(driverInfo.getRenewFinishTime());
            if (dqsj <= 0) {
                dqsj = 0;
            }
            if (dqsj > 0) dqsj = dqsj + 1;
            mDqsj.setText(String.valueOf(dqsj));
        }

    }

    @Override
    public void driverMonthlyRentPayOk(AppPayIdentifier identifier) {
        // Each field of the presenter's AppPayIdentifier is copied onto a WeChat PayReq unchanged,
        // with packages going to packageValue. sendReq then passes the request to the WeChat app.
        PayReq request = new PayReq();

        request.appId = identifier.getAppid();
        request.partnerId = identifier.getPartnerid();
        request.prepayId = identifier.getPrepayid();
        request.packageValue = identifier.getPackages();
        request.nonceStr = identifier.getNoncestr();
        request.timeStamp = identifier.getTimestamp();
        request.sign = identifier.getSign();
        wxApi.sendReq(request);
    }

    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not pop this fragment itself; it leaves closing to the host.
                listener.onFinish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ckrecharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleButton.setText("续费明细");
        // The screen title goes through startTrip. wxApi is also created here, so it exists before
        // any click handler runs.
        startTrip("续费管理");
        initWxApi();
    }

    @Override
    public void onAttach(Context context) {
        // Throws a RuntimeException if the host does not implement OnLastFragmentListener, so a
        // wrong host fails at attach rather than on the first back tap or result.
        super.onAttach(context);
        if (context instanceof OnLastFragmentListener) {
            listener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only request code FRAGMENT_CLOSE_REQ with RESULT_OK and a non-null result bundle is forwarded to the
        // host.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == Activity.RESULT_OK) {
            if (data != null) listener.onLastFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Base info is reloaded on every resume, so coming back to this screen refreshes the
        // expiry date and days left.
        mPresenter.loadBaseinfo(CommonUtils.getQueryToken());
    }

    @OnClick({R.id.tv_title_button, R.id.cjcaddsched_step_1, R.id.ckq_img_czmoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_button:
                // Opens the wallet detail screen, passing the argument 9.
                WalletDetailActivity.start(mContext, 9);
                break;
            case R.id.cjcaddsched_step_1:
                // mMonthsView is passed to the picker, and the pay tap later reads the month count
                // from its text. The callback puts the computed price into czMonths.
                CarInfoPickers.showRechargePicker(mContext, mMonthsView, "请选择要续费月数", new EventListener() {
                    @Override
                    public void onComplete(Object o) {
                        // A missing or non-numeric selection parses to 0 and is refused with a
                        // prompt.
                        int months = NumberUtils.toInt(String.valueOf(o), 0);
                        if (months <= 0) {
                            ToastUtils.showError("请选择要续费月数");
                            return;
                        }
                        // Without base info the price shows 0 instead of keeping an earlier
                        // amount.
                        if (driverInfo == null) {
                            czMonths.setText("0");
                            return;
                        }
                        // The price is months times monthlyRent, unless the choice equals
                        // minMonthly exactly, in which case the flat minMonthlyRent is used. With
                        // a rent of 500, 3 months gives 1500.0. If minMonthly is 3 and
                        // minMonthlyRent is 1200, it gives 1200.0 instead.
                        double money = months * driverInfo.getMonthlyRent();
                        if (months == driverInfo.getMinMonthly()) {
                            money = driverInfo.getMinMonthlyRent();
                        }
                        czMonths.setText(String.valueOf(money));
                    }
                });
                break;
            case R.id.ckq_img_czmoney:
                // Payment stops when the installed WeChat reports a supported API level below the
                // fixed threshold.
                int wxSdkVersion = wxApi.getWXAppSupportAPI();
                boolean hasPaySdk = wxSdkVersion >= 0x22000001;
                if (!hasPaySdk) {
                    ToastUtils.showError("您当前手机上安装的微信版本不支持微信支付！");
                    return;
                }
                // The checks run in order: pay support, a chosen month count, then a positive
                // price. The price is read back from czMonths as text, so an empty or unparsable
                // value counts as 0 and is refused.
                if (StringUtils.isBlank(mMonthsView.getText().toString())) {
                    ToastUtils.showError("请选择要续费月数");
                    return;
                }
                double money = NumberUtils.toDouble(czMonths.getText().toString(), 0);
                if (money <= 0) {
                    ToastUtils.showError("金额不能为0");
                    return;
                }
                // The month text and the price are sent as strings. The presenter's reply comes
                // back through driverMonthlyRentPayOk.
                mPresenter.payMonthlyRent(CommonUtils.getQueryToken(), mMonthsView.getText().toString(), String.valueOf(money));
                break;
        }
    }
}
