/*
 * Withdrawal form. The user enters an amount that is checked against the available balance as it
 * is typed, and submitting runs a fee check, an SMS code request and the cash application through
 * the presenter. initView asks the presenter for bank info and money detail; the answers come back
 * through getBaseinfoOk and driverTxMoneyDetailOk, which fill the bank line and the balance and
 * decide whether withdrawing is allowed today. The submit button depends on two pieces of state:
 * withdrawEnabled from the weekday rule and the over-balance flag from the amount watcher, which
 * updateJoinButton combines.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obbedex.alertdialog.MMAlertDialogUtils;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverMoneyType;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateUtils2;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.view.DecimalInputFilter;
import com.zaltaren.driver.view.dialog.SmsCodeDialog;
import com.xuexiang.xutil.resource.ResUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class WalletTxActivity extends AppBaseActivity<WalletTxPresenterImpl>
        implements WalletTxContract.View {

    @BindView(R.id.w_tx_bank)
    TextView mTxBank;
    @BindView(R.id.w_tx_money)
    TextView mTxMoney;
    @BindView(R.id.w_tx_dqye)
    TextView mTxDqye;
    @BindView(R.id.w_tx_dqye_no)
    TextView mTxMoneyNo;
    @BindView(R.id.w_tx_dqye_2)
    TextView mTxDqye2;
    @BindView(R.id.w_tx_dqye_1)
    TextView mTxDqye1;
    @BindView(R.id.w_tx_btn_qbtx)
    TextView mTxBtnQbtx;
    @BindView(R.id.txweekinfo)
    TextView mTxWeekInfo;
    @BindView(R.id.main_btn_jion)
    TextView mMainBtnJion;


    /**
     * Created on first use and reused afterwards, so repeated sends show the same dialog rather
     * than new ones.
     */
    private SmsCodeDialog smsCodeDialog = null;
    //默认不允许体现，需要加载
    private boolean withdrawEnabled = false;

    /**
     * s is true when the amount exceeds the balance. The button shows only when withdrawing is
     * allowed today and the amount is within the balance; either condition alone hides it.
     */
    private void updateJoinButton(boolean s){
        if (!withdrawEnabled){
            mMainBtnJion.setVisibility(View.GONE);
            return;
        }
        if (s){
            mMainBtnJion.setVisibility(View.GONE);
        }else {
            mMainBtnJion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last step of the flow: the cash application succeeded, so the screen closes.
     */
    @Override
    public void driverCashApplyOk() {
        ToastUtils.showNormal("提现完成");
        finish();
    }

    @Override
    public void driverCashSendSmsOk() {
        if (smsCodeDialog == null) {
            smsCodeDialog = new SmsCodeDialog(mContext);
        }
        // Submitting sends the amount field's text as it is at that moment, together with the
        // entered code, and the resend action asks the presenter for a new code.
        smsCodeDialog.setCallback(new SmsCodeDialog.Callback() {
            @Override
            public void click(String smsCode) {
                mPresenter.applyCash(mTxMoney.getText().toString(), smsCode);
            }

            @Override
            public void sendSmsCode() {
                mPresenter.sendSmsCode();
            }
        });
        smsCodeDialog.show();
    }

    @Override
    public void driverTxMoneyDetailOk(DriverMoneyType driverMoneyType) {
        // The available amount shown here is also the limit the amount watcher compares against
        // and the value the withdraw-all button copies.
        mTxDqye.setText(driverMoneyType.getEnabledMoney());
        int weekDay = DateUtils2.getCurrentWeekDay();
        // A negative txWeek allows withdrawal on any day; otherwise it is allowed only when
        // today's weekday equals txWeek. For example, txWeek 3 on a day where getCurrentWeekDay
        // returns 5 hides the button and shows the info text.
        if (driverMoneyType.getTxWeek() >= 0 && weekDay != driverMoneyType.getTxWeek()) {
            String weekName = DateUtils2.getWeekName(driverMoneyType.getTxWeek());
            String currentDay = DateUtils2.getCurrentDate();
            mTxWeekInfo.setText(String.format("每个%s才可提现，提现后下个工作日到账\n当前为%s，暂不可提现", weekName, currentDay));
            mMainBtnJion.setVisibility(View.GONE);
            withdrawEnabled = false;
            mTxWeekInfo.setVisibility(View.VISIBLE);
        } else {
            withdrawEnabled = true;
            mMainBtnJion.setVisibility(View.VISIBLE);
            mTxWeekInfo.setVisibility(View.GONE);
        }
        // The disabled amount is parsed with 0.0 as fallback, so a null or non-numeric value shows
        // only the total.
        if (NumberUtils.toDouble(driverMoneyType.getDisabledMoney(), 0.0) > 0.0) {
            mTxMoneyNo.setText(String.format("总金额：%s元,不可提现金额：%s元", driverMoneyType.getTotalMoney(), driverMoneyType.getDisabledMoney()));
        } else {
            mTxMoneyNo.setText(String.format("总金额：%s元", driverMoneyType.getTotalMoney()));
        }
    }

    @Override
    public void getBaseinfoOk(DriverHomeInfo data) {
        String bankName = data.getBankName();
        String account = data.getAccount();
        // Shows the bank name followed by the account's last four characters in parentheses, so an
        // account ending in 5678 gives "(5678)" after the name; an account shorter than four
        // characters is shown whole.
        mTxBank.setText(bankName.concat("  (").concat(StringUtils.right(account, 4)).concat(")"));

        // DecimalInputFilter limits what can be typed into the amount field.
        InputFilter[] filters = {new DecimalInputFilter()};
        mTxMoney.setFilters(filters);
        mTxMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both texts parse with 0.0 as fallback, so an empty or non-numeric amount counts
                // as 0 and never exceeds the balance; with a balance of 100.00, typing 150 marks
                // it over balance, while typing 100 does not.
                Double money = NumberUtils.toDouble(mTxMoney.getText().toString(), 0.0D);
                Double dqye = NumberUtils.toDouble(mTxDqye.getText().toString(), 0.0D);
                if (money > dqye) {
                    /*不合法*/
                    updateBalanceState(true);
                } else {
                    /*合法*/
                    updateBalanceState(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("提现");
        // Starts in the within-balance state; because withdrawEnabled is still false, the submit
        // button stays hidden until the money detail arrives.
        updateBalanceState(false);
        mPresenter.loadBaseInfo(CommonUtils.getQueryToken());
        mPresenter.loadMoneyDetail(CommonUtils.getQueryToken());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_tx;
    }

    @OnClick({R.id.main_btn_jion, R.id.tv_title_button, R.id.w_tx_btn_qbtx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_btn_jion: {
                // An empty or unparsable amount becomes 0 and is rejected here, before any request
                // is made.
                double money = NumberUtils.toDouble(mTxMoney.getText().toString(), 0.0);
                if (money <= 0) {
                    ToastUtils.showError("提现金额必须大于0");
                    return;
                }
                // App base settings are loaded on each press, and the fee rule is read from MyApp
                // only after that load succeeds. When getTxMoney is 1, the user must confirm the
                // service fee before a code is sent; otherwise the code is requested at once.
                DriverWorkUtils.loadAppBase(new DataBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (MyApp.getAppBaseBean().getTxMoney() == 1) {
                            MMAlertDialogUtils.showDialog(mContext, "提醒", "每次提现平台需要收取1元提现服务费，是否确认现在提现?",
                                    "取消", "确认提现", false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mPresenter.sendSmsCode();
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            mPresenter.sendSmsCode();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure no code is sent, and the error message is appended to the
                        // toast.
                        ToastUtils.showError("提现失败 > " + msg);
                    }
                });
            }
            break;

            case R.id.tv_title_button:
                WalletDetailActivity.start(mContext, 2);
                break;

            case R.id.w_tx_btn_qbtx:
                // Copies the displayed balance into the amount field; the watcher then compares
                // equal values, so the over-balance state stays off.
                mTxMoney.setText(mTxDqye.getText());
                break;
        }
    }

    /**
     * @param exceedsBalance 输入金额是否超过当前余额
     */
    private void updateBalanceState(boolean exceedsBalance) {
        // Over balance: the label turns into a warning, and the balance figure, its related texts
        // and the withdraw-all button are hidden.
        if (exceedsBalance) {
            mTxDqye1.setTextColor(ResUtils.getColor(R.color.cl_ff2eoc));
            mTxDqye1.setText("余额不足，请重新输入");

            mTxMoneyNo.setVisibility(View.GONE);
            mTxDqye2.setVisibility(View.GONE);
            mTxBtnQbtx.setVisibility(View.GONE);
            mTxDqye.setVisibility(View.GONE);
        } else {
            mTxDqye1.setTextColor(ResUtils.getColor(R.color.grey_c));
            mTxDqye1.setText("当前余额");


            mTxMoneyNo.setVisibility(View.VISIBLE);
            mTxDqye2.setVisibility(View.VISIBLE);
            mTxBtnQbtx.setVisibility(View.VISIBLE);
            mTxDqye.setVisibility(View.VISIBLE);
        }
        // The submit button depends on both this flag and withdrawEnabled, so it is updated last.
        updateJoinButton(exceedsBalance);
    }


}
