/*
 * Collects registration details, checks them on the device and hands them to
 * RegisterPresenterImpl, which answers through the RegisterContract.View callbacks. A register tap
 * runs the checks in a fixed order and stops at the first failure with a toast; only when all of
 * them pass is a parameter map built and sent. The get-code button asks the presenter for an SMS
 * and starts a countdown on the button. loadingMessage is shared between the click handler and
 * onStartLoad, so each request sets it first.
 */
package com.zaltaren.driver.activity.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.CodeCountDownTimer;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.code.VerPwdActivity;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.security.EncryptUtils;

import java.util.HashMap;

/**
 * Registration screen. Fields can be prefilled from start extras, and a successful register
 * passes the phone number on to VerPwdActivity.
 */
public class RegisterActivity extends AppBaseActivity<RegisterPresenterImpl> implements RegisterContract.View {
    @BindView(R.id.rg_phone)
    EditText rgPhone;
    @BindView(R.id.rg_code)
    EditText rgCode;
    @BindView(R.id.rg_pwd)
    EditText rgPwd;
    @BindView(R.id.rg_pwd_yz)
    EditText rgPwdYz;
    @BindView(R.id.rg_btn_getcode)
    Button rBtnGetcode;
    @BindView(R.id.protocol_check)
    CheckBox protocolCheck;
    @BindView(R.id.rg_agentCode)
    EditText rgAgentCode;

    /**
     * mobile and smsCode hold the start extras. loadingMessage is the text the loading dialog
     * shows, and each request sets its own.
     */
    private String mobile, smsCode,loadingMessage;
    /**
     * Created on each get-code tap. It stays null until then, which onDestroy checks.
     */
    private CodeCountDownTimer mCodeCountDownTimer;

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public static void start(Context context, String mobile, String smsCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    @Override
    public void msgSuccess() {

    }

    @Override
    public void RegisterSuccess() {
        // Passes the phone field's current text, which differs from the mobile extra if the user
        // has edited it.
        VerPwdActivity.launch(mContext, false, rgPhone.getText().toString());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");
        rgPhone.setText(mobile);
        rgCode.setText(smsCode);
        // The agreement box starts unchecked each time the view is set up, so the user must tick
        // it before registering.
        protocolCheck.setChecked(false);
        showDefaultTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity goes away. The null check covers screens where
        // the code button was never tapped.
        if (mCodeCountDownTimer != null) mCodeCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(message);
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Shows whichever text the last click stored: a register request shows the registering
        // text, and an SMS request shows the sending text.
        showLoadingDialog(loadingMessage);
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @OnClick({R.id.rg_btn_register, R.id.rg_btn_getcode, R.id.protocol_driver, R.id.protocol_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rg_btn_register:
                if (StringUtils.isEmpty(rgPhone.getText().toString())) {
                    ToastUtils.showNormal("手机号为空");
                    return;
                }
                if (StringUtils.isEmpty(rgCode.getText().toString())) {
                    ToastUtils.showNormal("验证码为空");
                    return;
                }
                if (StringUtils.isEmpty(rgPwd.getText().toString())) {
                    ToastUtils.showNormal("登陆密码为空");
                    return;
                }
                // Only the lower bound is checked here: a 7-character password is rejected and an
                // 8-character one passes.
                if (rgPwd.getText().toString().length() < 8) {
                    ToastUtils.showNormal("密码长度8-20位");
                    return;
                }
                if (!org.apache.commons.lang3.StringUtils.equals(rgPwdYz.getText().toString(), rgPwd.getText().toString())) {
                    ToastUtils.showNormal("密码输入错误，两次密码输入不同");
                    return;
                }
                if (StringUtils.isEmpty(rgAgentCode.getText().toString())) {
                    ToastUtils.showNormal("代理邀请码必须");
                    return;
                }
                if (!protocolCheck.isChecked()) {
                    ToastUtils.showNormal("请阅读并同意协议");
                    return;
                }
                loadingMessage = "用户注册中...";

                HashMap<String, String> params = new HashMap<>();
                // Only the SHA-256 digest of the password, as a string, is sent under
                // loginPassword; the raw text never goes into the map.
                params.put("loginPassword", EncryptUtils.encryptSHA256ToString(rgPwd.getText().toString()));
                params.put("smsCode", StringUtils.getStringTrim(rgCode.getText().toString()));
                params.put("mobile", StringUtils.getStringTrim(rgPhone.getText().toString()));
                params.put("agentCode", StringUtils.getStringTrim(rgAgentCode.getText().toString()));
                mPresenter.register(params);
                break;
            case R.id.rg_btn_getcode:
                if (StringUtils.isEmpty(rgPhone.getText().toString())) {
                    ToastUtils.showNormal("手机号为空");
                    return;
                }
                loadingMessage = "短信发送中...";
                mPresenter.requestSmsCode(StringUtils.getStringTrim(rgPhone.getText().toString()));
                // The countdown starts as soon as the request is issued, not after the server
                // replies. 60000 ms in 1000 ms steps gives 60 ticks.
                mCodeCountDownTimer = new CodeCountDownTimer(rBtnGetcode, 60000L, 1000L);
                mCodeCountDownTimer.start();
                break;
            case R.id.protocol_system:
                // The two agreement links open the same screen and differ only in the number
                // passed: 1 here and 2 below.
                ProtocolActivity.launch(mContext, 1);
                break;
            case R.id.protocol_driver:
                ProtocolActivity.launch(mContext, 2);
                break;
        }
    }
}
