/*
 * Pairs the registration screen with its presenter: the presenter requests an SMS code or submits
 * a registration map, and answers through msgSuccess or RegisterSuccess.
 */
package com.zaltaren.driver.activity.ui.login;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

import java.util.HashMap;

public interface RegisterContract {

    interface View extends BaseView {

        void msgSuccess();

        void RegisterSuccess();
    }

    abstract class RegisterPresenter extends BasePresenter<RegisterContract.View> {

        //请求验证码
        abstract void requestSmsCode(String mobile);

        //注册
        abstract void register(HashMap<String, String> map);
    }
}
