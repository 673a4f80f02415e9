/*
 * Pairs the SMS-login view, told by msgSuccess that a code was sent, with a presenter that
 * requests the code for a phone.
 */
package com.zaltaren.driver.activity.ui.login;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

/**
 * MVP 模式：短信验证码登录
 */
public interface LoginContract {

    interface View extends BaseView {
        void msgSuccess();
    }

    abstract class  LoginPresenter extends BasePresenter<View>{
        abstract void sendVerificationCode(String phone);
    }
}
