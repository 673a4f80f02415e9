/*
 * Screen where a driver enters a phone number to request an SMS verification code, with links to
 * password login, registration and the dispatch login. initView clears the driver caches, adds a
 * text watcher that enables the code button only for a valid phone number, and starts an update
 * check. Pressing the button asks LoginSmsPresenter to send the code. onStartLoad and onStopLoad
 * show and hide a loading dialog, and msgSuccess opens the code entry screen with the typed
 * number.
 */
package com.zaltaren.driver.activity.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.base.MyBaseActivity;
import com.zaltaren.driver.activity.ui.code.VerCodeActivity;
import com.zaltaren.driver.activity.ui.code.VerPwdActivity;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.zaltaren.driver.view.dialog.TestDebugDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * MVP 模式：短信验证码登录
 */
public class LoginActivity extends MyBaseActivity<LoginSmsPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText phoneET;
    @BindView(R.id.btn_get_verification_code)
    Button btnVerificationCode;
    private TestDebugDialog infoDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Caches are cleared every time the view is built, so nothing DriverCache held before
        // reaching this screen survives into the new login.
        DriverCache.clearCaches();
        // Only in debug builds, a toast shows the current base URL and the emulator flag.
        if (MyApp.isDebug()) {
            ToastUtils.showInfo(String.format("当前接口:%s,是否自动导航:%s", DriverCache.getTestBaseUrl(), String.valueOf(DriverCache.isEmulator())));
        }
        phoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is re-read on each change, not just the changed part, so the
                // button's colour and enabled state always follow the current text.
                if (CommonUtils.isValidPhoneNumber(phoneET.getText().toString())) {
                    btnVerificationCode.setBackgroundResource(R.drawable.bg_btn_green);
                    btnVerificationCode.setEnabled(true);
                } else {
                    btnVerificationCode.setBackgroundResource(R.drawable.bg_btn_grey);
                    btnVerificationCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        AppUpdater.checkUpdate(mContext, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void msgSuccess() {
        // The number is read from the field again at this point rather than kept from the request.
        VerCodeActivity.launch(mContext, phoneET.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        showLoadingDialog("短信发送中...");
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        // Only the message is shown; errorCode is not used on this screen.
        ToastUtils.showNormal(message);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    public static void launch(Context context) {
        // The first-use flag is stored as false before the screen opens, so any launch of login
        // also marks the app as past its first use.
        KvStoreUtils.put("IS_FRIST_USE", false);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The debug dialog is created on the first click and reused afterwards.
     */
    private void verifyAppKey() {
        if (infoDialog == null) {
            infoDialog = new TestDebugDialog(mContext);
        }
        infoDialog.show();
    }

    @OnClick({R.id.lg_btn_pwd, R.id.lg_btn_register, R.id.btn_get_verification_code, R.id.imageView,R.id.textViewHy, R.id.textViewPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification_code: {
                // The text is sent as typed, without trimming; the button can only be pressed once
                // isValidPhoneNumber has accepted it.
                mPresenter.sendVerificationCode(phoneET.getText().toString());
            }
            break;
            case R.id.lg_btn_register: {
                // Registration gets the trimmed number and an empty second argument.
                RegisterActivity.start(this, StringUtils.getStringTrim(phoneET.getText().toString()), "");
            }
            break;
            case R.id.textViewHy: {
                // In release builds this click does nothing.
                if (MyApp.isDebug()) {
                    verifyAppKey();
                }
            }
            break;
            case R.id.lg_btn_pwd: {
                VerPwdActivity.launch(mContext, true, phoneET.getText().toString());
            }
            break;
            case R.id.imageView: {
                LoginDispatchActivity.launch(mContext);
            }
            break;
            default: {
            }
        }
    }
}
