/*
 * Changes the login password using an SMS code. The get-code button sends a code to the cached
 * driver mobile and starts a 60-second countdown on itself. The submit button requires all three
 * fields to be filled and both passwords to match, asks for confirmation, and then calls
 * changePassword. A successful change runs logout, which ends in clearLoginAndExit. Each step sets
 * loadingText before it starts its request, so onStartLoad shows text that matches the current
 * request.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.CodeCountDownTimer;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.security.EncryptUtils;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

public class EditPwdFragment extends MySwipeBackFragment {
    @BindView(R.id.fepd_pwd_a)
    MaterialEditText mPwdA;
    @BindView(R.id.fepd_pwd_b)
    MaterialEditText mPwdB;
    @BindView(R.id.fepd_ssmcode)
    MaterialEditText mSmsCode;
    @BindView(R.id.fepd_btn_getcode)
    Button rBtnGetcode;

    /**
     * Read by onStartLoad, so it must be set before each request starts.
     */
    private String loadingText = "";
    /**
     * Kept so onDestroy can stop the countdown.
     */
    private CodeCountDownTimer mCodeCountDownTimer;

    public static EditPwdFragment newInstance() {
        return new EditPwdFragment();
    }

    @OnClick({R.id.fepd_btn_getcode, R.id.fepd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fepd_btn:
                // Checks run in order and stop at the first empty field; validate() shows the
                // error text set by setAllowEmpty in initView.
                if (StringUtils.isEmpty(mPwdA.getText().toString())) {
                    mPwdA.validate();
                    return;
                }
                if (StringUtils.isEmpty(mPwdB.getText().toString())) {
                    mPwdB.validate();
                    return;
                }
                if (StringUtils.isEmpty(mSmsCode.getText().toString())) {
                    mSmsCode.validate();
                    return;
                }
                // The two passwords must match exactly, so "abc" and "abc " count as different and
                // nothing is sent.
                if (StringUtils.equals(mPwdA.getText().toString(), mPwdB.getText().toString())) {
                    DialogUtils.showMaterialConfirmDialog(mContext, "修改密码后，APP需要重新登录，确认修改密码吗？", new DialogBack() {
                        @Override
                        public void onOK() {
                            loadingText = "密码修改中...";
                            changePassword();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtils.showNormal("密码输入错误，两次密码输入不同");
                }
                break;
            case R.id.fepd_btn_getcode:
                DriverHomeInfo mDriverInfo = CommonUtils.getDriverHomeInfo();
                // Without a cached mobile number, neither the request nor the countdown starts.
                if (mDriverInfo == null || StringUtils.isBlank(mDriverInfo.getDriverMobile())) {
                    ToastUtils.showError("手机号为空");
                    return;
                }
                loadingText = "短信发送中...";
                sendSmsCode(mDriverInfo.getDriverMobile());
                //设置60s时长操作
                mCodeCountDownTimer = new CodeCountDownTimer(rBtnGetcode, 60000, 1000);
                mCodeCountDownTimer.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        // A RESULT_OK result with a non-null bundle is what KcModeFragment.onFragmentResult checks for
        // request FRAGMENT_CLOSE_REQ.
        setFragmentResult(RESULT_OK, new Bundle());
        startTrip("修改密码");
        mPwdA.setAllowEmpty(false, "密码不能为空");
        mPwdB.setAllowEmpty(false, "密码不能为空");
        mSmsCode.setAllowEmpty(false, "验证码不能为空");
        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            setTitleBarBackground(ResUtils.getDrawable(R.mipmap.ztc_bar));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editpwd;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from updating the button after the fragment is gone.
        if (mCodeCountDownTimer != null) mCodeCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        showLoadingDialog(loadingText);
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    /**
     * A response whose code is not the success code is reported through onError with the server's
     * message; a network error uses a fixed message.
     */
    void sendSmsCode(String phone) {
        DataManager.getInstance().getPhoneMessage(phone).compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen mJsonBeen) throws Exception {
                        if (mJsonBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            ToastUtils.showNormal("短信发送成功");
                        } else {
                            onError(1, mJsonBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(1, "短信发送失败");
                    }
                });
    }

    void logout() {
        DataManager.getInstance().driverLogout(CommonUtils.getQueryToken()).compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen mJsonBeen) throws Exception {
                        // Codes 200 and 604 both count as logged out; any other code shows the
                        // server's message and keeps the session.
                        if (mJsonBeen.getCode() == 200 || mJsonBeen.getCode() == 604) {
                            clearLoginAndExit();
                        } else {
                            ToastUtils.showError(mJsonBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed logout request still clears the local session, so the user is
                        // signed out either way.
                        clearLoginAndExit();
                    }
                });
    }

    /**
     * Removes the stored token and driver info, then finishes every activity on the stack, which
     * forces a fresh login.
     */
    private void clearLoginAndExit() {
        KvStoreUtils.remove("QUERY_TOKEN");
        KvStoreUtils.remove("OBJECT_DEIVER_HOME_INFO");
        ActivityStackManager.getInstance().finishAllActivity();
    }

    /**
     * Sends the SHA-256 digest string of the new password rather than the plain text, together
     * with the raw SMS code. The second password box is never sent; it is only compared before
     * this point.
     */
    private void changePassword() {
        DataManager.getInstance().driverLoginPwdModify(CommonUtils.getQueryToken(),
                EncryptUtils.encryptSHA256ToString(mPwdA.getText().toString()), mSmsCode.getText().toString())
                .compose(RxUtil.handleThread()).subscribe(new Consumer<BaseCodeBeen>() {
            @Override
            public void accept(BaseCodeBeen mJsonBeen) throws Exception {
                if (mJsonBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                    ToastUtils.showNormal("密码修改成功");
                    // The loading text is switched before logout starts its request.
                    loadingText = "退出登录中...";
                    logout();
                } else {
                    onError(1, mJsonBeen.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(1, "修改密码失败");
            }
        });
    }

}
