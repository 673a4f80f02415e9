/*
 * Dispatch login screen that first tries to restore a cached AgentUser by checking its token with
 * agentDispatchBaseInfo. Otherwise the user submits a user name and an MD5-hashed password,
 * together with a user type chosen with two radio buttons. On success, both paths finish this
 * activity and open DispatchMainActivity with the user's type. A successful manual login also
 * caches the user for the next automatic attempt. Both network calls go through RxUtil.handleCode
 * and report failures as toasts.
 */
package com.zaltaren.driver.activity.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.ApiException;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.ui.dispatch.DispatchMainActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xutil.security.EncryptUtils;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

public class LoginDispatchActivity extends AppBaseActivity {

    @BindView(R.id.dispatch_user)
    TextView mDispatchUser;
    @BindView(R.id.dispathch_pwd)
    TextView mDispathchPwd;
    @BindView(R.id.radioButton_fhtdl)
    RadioButton mRadioButtonAgent;
    @BindView(R.id.radioButton_all)
    RadioButton mRadioButtonAll;

    /**
     * Starts at 1, the same value the radioButton_fhtdl branch sets, so submitting without
     * touching the radios sends that type.
     */
    private int userType = 1;

    /**
     * With no cached user nothing is requested and the manual form stays in use.
     */
    private void autoLogin() {
        AgentUser cache = DriverCache.getAutoLoginUser();
        if (cache != null) {
            DataManager.getInstance()
                    .agentDispatchBaseInfo(
                            cache.getToken()
                    ).compose(RxUtil.handleCode()).subscribe(new Consumer<AgentUser>() {
                @Override
                public void accept(AgentUser user) throws Exception {
                    // A null result is handled like an invalid token: the cached login is cleared
                    // and the user is told to sign in again.
                    if (user==null){
                        DriverCache.clearAutoLogin();
                        ToastUtils.showWarning("账号已经在其他手机登陆，需要重新登陆");
                        return;
                    }
                    // finish runs before the main screen starts, so pressing back there does not
                    // return to this form.
                    finish();
                    DispatchMainActivity.start(mContext, user.getType());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Only RESULT_ACCESSTOKEN_INVALID clears the cache; any other failure keeps
                    // the cached user, so the next initView tries the automatic login again.
                    if (throwable instanceof ApiException
                            && ((ApiException) throwable).getCode() == CommonSubscriber.RESULT_ACCESSTOKEN_INVALID) {
                        DriverCache.clearAutoLogin();
                        ToastUtils.showWarning("账号已经在其他手机登陆，需要重新登陆");
                    } else {
                        ToastUtils.showNormal(throwable.getMessage());
                    }
                }
            });
        }
    }

    private void submitLogin() {
        // isBlank rejects empty and whitespace-only input before any request is made.
        if (StringUtils.isBlank(mDispatchUser.getText().toString())) {
            ToastUtils.showNormal("用户名不能为空！");
            return;
        }
        if (StringUtils.isBlank(mDispathchPwd.getText().toString())) {
            ToastUtils.showNormal("密码不能为空！");
            return;
        }
        // The loading dialog appears only after both checks pass, and each callback below calls
        // onStopLoad first, so it is dismissed on success, a null result and an error alike.
        onStartLoad();
        // The password goes out as its MD5 hex string, together with the userType currently
        // selected.
        DataManager.getInstance().agentDispatchLogin(
                mDispatchUser.getText().toString(),
                EncryptUtils.encryptMD5ToString(mDispathchPwd.getText().toString()),
                userType
        ).compose(RxUtil.handleCode()).subscribe(new Consumer<AgentUser>() {
            @Override
            public void accept(AgentUser agentUser) throws Exception {
                onStopLoad();
                if (agentUser == null) {
                    ToastUtils.showNormal("登陆失败，账号密码错误");
                } else {
                    // Storing the user here is what lets autoLogin skip this form next time.
                    DriverCache.setAutoLoginUser(agentUser);
                    finish();
                    DispatchMainActivity.start(mContext, agentUser.getType());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onStopLoad();
                ToastUtils.showNormal(throwable.getMessage());
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The automatic login starts as soon as the view is set up, before the user can type.
        autoLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are checked on every resume; both callbacks are empty, so the result does
        // not change this screen.
        checkPermissions(new DialogBack() {
            @Override
            public void onOK() {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        showLoadingDialog("系统登陆中...");
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.barcolorB)
                .statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_dispatch;
    }

    @OnClick({R.id.vp_btn_login, R.id.radioButton_all, R.id.radioButton_fhtdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vp_btn_login:
                submitLogin();
                break;
            // Each radio branch sets userType and checks or unchecks both buttons by hand, so the
            // visible selection and the submitted type stay the same.
            case R.id.radioButton_fhtdl:
                userType = 1;
                mRadioButtonAgent.setChecked(true);
                mRadioButtonAll.setChecked(false);
                break;
            case R.id.radioButton_all:
                userType = 9;
                mRadioButtonAgent.setChecked(false);
                mRadioButtonAll.setChecked(true);
                break;
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginDispatchActivity.class));
    }

}
