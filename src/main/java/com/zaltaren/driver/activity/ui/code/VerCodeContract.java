/*
 * Pairs the code and password login screens with their presenter: View receives the results and
 * VerCodePresenter starts the three requests.
 */
package com.zaltaren.driver.activity.ui.code;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;

import java.util.HashMap;

public interface VerCodeContract {


    interface View extends BaseView {
        void msgSuccess();

        //登陆成功
        void LoginSuccess(DriverHomeInfo info);

        void baseinfoSuccess(DriverHomeInfo info);


    }

    /**
     * These methods are package-private, so only classes in this package can call them.
     */
    abstract class VerCodePresenter extends BasePresenter<View> {
        abstract void login(HashMap<String,String> map);

        abstract void sendPhoneMessage(String mobile);

        abstract void loadBaseinfo(String token);

    }

}
