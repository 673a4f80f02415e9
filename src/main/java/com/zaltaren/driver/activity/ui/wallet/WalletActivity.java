/*
 * Shows the driver's wallet balance and routes to withdrawal, bank-card and balance-detail
 * screens. Each onResume requests the driver's base info behind a loading dialog; on success it
 * stores the result in driverHomeInfo and writes the balance, and onPause disposes a request that
 * is still running. Click handling reads driverHomeInfo, so the withdraw panel does nothing until
 * a request has succeeded.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

public class WalletActivity extends AppBaseActivity {

    @BindView(R.id.wallet_Balance)
    TextView mWalletBalance;

    /**
     * Last successful base-info result; it stays null until a request started in onResume
     * succeeds, and it decides where the withdraw panel leads.
     */
    private DriverHomeInfo driverHomeInfo;

    /**
     * Handle for the balance request, kept so onPause can cancel it when the screen leaves the
     * foreground.
     */
    private Disposable balanceDisposable;

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog("获取钱包余额...");

        // Requested on every resume, not only in initView, so the balance is fetched again
        // whenever the screen returns to the foreground, such as after the withdrawal or bank-card
        // screens.
        balanceDisposable = DataManager.getInstance().getBaseinfo(CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<DriverHomeInfo>() {
                    @Override
                    public void accept(DriverHomeInfo homeInfo) throws Exception {
                        driverHomeInfo = homeInfo;
                        dismissLoadingDialog();
                        // A blank balance (null, empty or whitespace) shows as ￥0.0; otherwise the
                        // server string appears unchanged after the ￥ sign, so "12.5" becomes
                        // ￥12.5.
                        if (StringUtils.isBlank(driverHomeInfo.getBalance())) {
                            mWalletBalance.setText("￥0.0");
                        } else {
                            mWalletBalance.setText(String.format("￥%s", driverHomeInfo.getBalance()));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showError("获取余额失败，请刷新重试");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a request that has not finished is disposed, and the loading dialog is dismissed
        // with it because neither result callback will then run to close it.
        if (balanceDisposable != null && !balanceDisposable.isDisposed()) {
            balanceDisposable.dispose();
            dismissLoadingDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @OnClick({R.id.jty_panel_2, R.id.jty_panel_3, R.id.tv_title_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jty_panel_2:
                // Clicks made before base info has loaded are ignored.
                if (driverHomeInfo == null) return;
                // Withdrawal needs both a bank name and an account; if either is blank, the user
                // is told to bind a card and is sent to the bank-card screen instead.
                if (StringUtils.isBlank(driverHomeInfo.getBankName()) || StringUtils.isBlank(driverHomeInfo.getAccount())) {
                    ToastUtils.showNormal("请先绑定银行卡");
                    intent2Activity(WalletTxYhkActivity.class);
                    break;
                }
                intent2Activity(WalletTxActivity.class);
                break;
            case R.id.jty_panel_3:
                intent2Activity(WalletTxYhkActivity.class);
                break;
            case R.id.tv_title_button:
                // Type 1 opens the balance-detail list in WalletDetailActivity.
                WalletDetailActivity.start(mContext, 1);
                break;
        }
    }
}
