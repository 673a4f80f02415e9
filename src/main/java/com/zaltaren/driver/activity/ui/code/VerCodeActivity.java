/*
 * Runs the SMS-code login screen. It reads the phone number from the launching intent, starts a
 * 60-second resend countdown and enables the submit button only while a code is typed. It then
 * sends the code, the mobile and loginType "1" to VerCodePresenterImpl, which answers through
 * LoginSuccess, baseinfoSuccess, msgSuccess or onError. A verified driver causes a second request
 * for base info, whose businessType picks the main screen.
 */
package com.zaltaren.driver.activity.ui.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.CodeCountDownTimer;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.login.RegisterActivity;
import com.zaltaren.driver.activity.ui.main.CitySnMainActivity;
import com.zaltaren.driver.activity.ui.main.CityMainLauncher;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;
import com.zaltaren.driver.activity.ui.main.MainActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class VerCodeActivity extends AppBaseActivity<VerCodePresenterImpl> implements VerCodeContract.View {


    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.et_verification_code)
    EditText verificationCodeET;
    @BindView(R.id.btn_get_verification_code)
    Button btn;
    @BindView(R.id.avc_reg_phone)
    TextView regPhone;
    @BindView(R.id.protocol_check)
    CheckBox protocolCheck;
    /**
     * Read from the "mobile" extra in initView, then reused for SMS resends, the login map and the
     * registration dialog.
     */
    private String mobile;
    /**
     * The only timer that writes into timeTV; it is kept so a resend can replace it and onDestroy
     * can stop it.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Cancels any running timer first so two timers never tick into timeTV at once, then counts
     * 60000 ms in 1000 ms steps, which is 60 ticks.
     */
    private void startCountDown() {
       if (countDownTimer != null) countDownTimer.cancel();
       countDownTimer = new CodeCountDownTimer(timeTV,60000L,1000L);
       countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating timeTV after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void LoginSuccess(DriverHomeInfo info) {

        // The token is saved before branching, so both the base-info request and the main screens
        // can use it.
        DriverCache.saveQueryToken(info.getToken());
        // Verified drivers need one more round trip: loadBaseinfo answers in baseinfoSuccess,
        // which picks the screen. Unverified drivers go straight to MainActivity.
        if(info.isVerifyOk()) {
            //说明审核通过了，再去取用户配置
            mPresenter.loadBaseinfo(info.getToken());
        }else {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this,info);
        }
    }

    @Override
    public void baseinfoSuccess(DriverHomeInfo info) {
        ActivityStackManager.getInstance().finishAllActivity();
        // 2 opens KcMainActivity, 3 goes through CityMainLauncher and 4 opens CitySnMainActivity.
        // Any other value falls back to MainActivity.
        if(info.getBusinessType()==2) KcMainActivity.start(this,info);
        else if (info.getBusinessType()==3)  CityMainLauncher.launchCityMain(this,info);
        else if (info.getBusinessType()==4)  CitySnMainActivity.start(this,info);
        else MainActivity.start(this,info);

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
     // launch always sets this extra. If the activity is started without it, mobile is null and
     // concat on the next line throws a NullPointerException.
     mobile=getIntent().getStringExtra("mobile");
     regPhone.setText("短信验证码已发送至".concat(mobile));
        protocolCheck.setChecked(false);
     showDefaultTitleBar();
     startCountDown();

        //控件输入的监听
        verificationCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the field itself, which already holds the new text in onTextChanged.
                // Non-empty text turns the button green and enables it; empty text turns it grey
                // and disables it.
                if(!TextUtils.isEmpty(verificationCodeET.getText().toString())) {
                    btn.setBackgroundResource(R.drawable.bg_btn_green);
                    btn.setEnabled(true);
                }
                else {
                    btn.setBackgroundResource(R.drawable.bg_btn_grey);
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }



    @Override
    public void msgSuccess() {
        // Closes the dialog opened by the tv_time click. Only a confirmed send restarts the
        // countdown, so a failed send leaves the running timer alone.
        dismissLoadingDialog();
        startCountDown();
    }




    @Override
    public void onError(int code, String error) {
        dismissLoadingDialog();
        // Code 701 opens a confirm dialog whose OK button starts RegisterActivity with the mobile
        // and the code typed so far; cancel does nothing. Every other code shows the server
        // message as an error toast.
        if(code==701) {
            DialogUtils.showConfirmDialog(mContext, "账号不存在", "当前账号不存在，是否注册?", "马上注册", new DialogBack() {
                @Override
                public void onOK() {
                    RegisterActivity.start(mContext,mobile,verificationCodeET.getText().toString());
                }

                @Override
                public void onCancel() {

                }
            });
        }else ToastUtils.showError(error);
    }


    @OnClick({R.id.btn_get_verification_code, R.id.protocol_system, R.id.protocol_driver,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification_code:
                // isBlank also rejects whitespace, which the TextWatcher's isEmpty check lets
                // through. Typing a single space enables the button, but tapping it only shows
                // this toast.
                if(StringUtils.isBlank(verificationCodeET.getText().toString())) {
                    ToastUtils.showNormal("验证码为空");
                    return;
                }
                // The same keys are used by VerPwdActivity; here codeOrPassword carries the raw
                // SMS code and loginType is "1".
                HashMap<String, String> map=new HashMap<>();
                map.put("codeOrPassword",verificationCodeET.getText().toString());
                map.put("loginType","1");
                map.put("mobile",mobile);
                //传输登录的信息
                mPresenter.login(map);

                break;
            case R.id.protocol_system:
                ProtocolActivity.launch(mContext,1);

                break;
            case R.id.protocol_driver:
                ProtocolActivity.launch(mContext,2);
                break;
            case R.id.tv_time:
                // The loading dialog is closed by msgSuccess or onError, whichever the presenter
                // calls.
                showLoadingDialog("发送短信中...");
                mPresenter.sendPhoneMessage(mobile);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        //初始化
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }





    public static void launch(Context context, String mobile) {
        Intent intent = new Intent(context, VerCodeActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }


}
