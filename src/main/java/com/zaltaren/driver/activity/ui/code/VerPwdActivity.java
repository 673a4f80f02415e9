/*
 * Runs the password login screen. The phone and password must be non-empty, the password is hashed
 * with SHA-256, and a map with loginType "2" goes to the shared VerCodePresenterImpl. Success
 * follows the same path as VerCodeActivity: the token is saved, base info is fetched for verified
 * drivers, and businessType picks the main screen. When MyApp.isFragmentationDebug() is true, five
 * taps on imageView3 within five seconds send a login with loginType "9".
 */
package com.zaltaren.driver.activity.ui.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.main.CitySnMainActivity;
import com.zaltaren.driver.activity.ui.main.CityMainLauncher;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;
import com.zaltaren.driver.activity.ui.main.MainActivity;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.security.EncryptUtils;

import java.util.HashMap;

public class VerPwdActivity extends AppBaseActivity<VerCodePresenterImpl> implements VerCodeContract.View{


    private static final String EXTRA_BOOLEAN_BACK="BooleanBack";
    private static final String EXTRA_PHONE="phone";
    @BindView(R.id.vp_login_pwd)
    TextView vpLoginPwd;
    @BindView(R.id.vp_phone)
    TextView vpPhone;
    @BindView(R.id.vp_btn_login)
    Button vpBtnLogin;
    @BindView(R.id.protocol_check)
    CheckBox protocolCheck;
    /**
     * Whether the default title bar is shown; a missing extra counts as true.
     */
    private boolean booleanBack = true;
    private static final int TAP_COUNT = 5;
    /**
     * Uptime of the last five taps on imageView3, oldest first. It holds zeros until five taps
     * have been recorded.
     */
    private long[] tapTimes = new long[TAP_COUNT];
    private static final long TAP_WINDOW_MS = 5 * 1000;
    public static void launch(Context context,boolean booleanBack,String phone){
        Intent intent = new Intent(context, VerPwdActivity.class);
        intent.putExtra(EXTRA_BOOLEAN_BACK, booleanBack);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }



    /**
     * Shifts the times left and stores the current uptime last, so tapTimes[0] is the tap four
     * taps back. With taps at 100000, 101000, 102000, 103000 and 104000 ms, 100000 ≥ 104000 − 5000
     * = 99000, so the login fires; a first tap at 98000 would not. Once the device has been up
     * more than five seconds, the zeros of a fresh array never pass.
     */
    private void quickLogin(){
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - TAP_WINDOW_MS)) {
            // Resetting means the next trigger needs five new taps.
            tapTimes = new long[5];//重新初始化数组
            ToastUtils.showSuccess("测试司机模拟登陆成功！");
            //登陆测试组
            if(StringUtils.isEmpty(vpPhone.getText().toString())) {
                ToastUtils.showNormal("手机号为空");
                return;
            }
            HashMap<String, String> map=new HashMap<>();
            // A fixed codeOrPassword with loginType "9"; the phone is trimmed, as in the normal
            // login.
            map.put("codeOrPassword","<TEST_LOGIN_SECRET>");
            map.put("loginType","9");
            map.put("mobile",StringUtils.getStringTrim(vpPhone.getText().toString()));
            //传输登录的信息
            mPresenter.login(map);
        }
    }

    @Override
    public void LoginSuccess(DriverHomeInfo info) {
        // Same handling as VerCodeActivity: the token is saved first, then either base info is
        // fetched or MainActivity opens.
        DriverCache.saveQueryToken(info.getToken());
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
        // Same businessType mapping as VerCodeActivity: 2, 3 and 4 each have their own screen, and
        // any other value opens MainActivity.
        if(info.getBusinessType()==2) KcMainActivity.start(this,info);
        else if (info.getBusinessType()==3)  CityMainLauncher.launchCityMain(this,info);
        else if (info.getBusinessType()==4)  CitySnMainActivity.start(this,info);
        else MainActivity.start(this,info);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        vpBtnLogin.setText("登陆");
        protocolCheck.setChecked(false);
        String phone=getIntent().getStringExtra(EXTRA_PHONE);
        // false hides the title bar. A non-empty phone extra prefills vpPhone.
        booleanBack=getIntent().getBooleanExtra(EXTRA_BOOLEAN_BACK,true);

        if(!booleanBack){
            hideTitleBar();
        }else{
            showDefaultTitleBar();
        }
        if(!StringUtils.isEmpty(phone)) {
            vpPhone.setText(phone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ver_pwd;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void msgSuccess() {

    }


    @OnClick({R.id.vp_btn_login, R.id.protocol_system, R.id.protocol_driver,R.id.imageView3, R.id.textView12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vp_btn_login:
                if(StringUtils.isEmpty(vpPhone.getText().toString())) {
                    ToastUtils.showNormal("手机号为空");
                    return;
                }
                if(StringUtils.isEmpty(vpLoginPwd.getText().toString())) {
                    ToastUtils.showNormal("密码为空");
                    return;
                }
                HashMap<String, String> map=new HashMap<>();
                     // The map carries the SHA-256 digest string of the typed password, not the
                     // plain text.
                     map.put("codeOrPassword",EncryptUtils.encryptSHA256ToString(vpLoginPwd.getText().toString()));
                map.put("loginType","2");
                map.put("mobile",StringUtils.getStringTrim(vpPhone.getText().toString()));
                //传输登录的信息
                mPresenter.login(map);
                break;
            case R.id.protocol_system:
                ProtocolActivity.launch(mContext,1);
                break;
            case R.id.protocol_driver:
                ProtocolActivity.launch(mContext,2);
                break;
            case R.id.imageView3:
                // Taps on imageView3 reach the counter only while this flag is true.
                if(MyApp.isFragmentationDebug()){
                    quickLogin();
                }
                break;
            case R.id.textView12:
                if(!MyApp.isFragmentationDebug()) {
                    return;
                }
                break;

        }

    }


    @Override
    protected void setStatusBar() {
        //初始化
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
}
