/*
 * Requests an SMS verification code for a phone number and reports the server's answer to the
 * login view. A reply whose code equals RESULT_CODE_SUCCEED calls msgSuccess, and any other code
 * goes to onError with the server's code and message.
 */
package com.zaltaren.driver.activity.ui.login;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 发送手机验证码
 */

public class LoginSmsPresenter extends LoginContract.LoginPresenter {

    @Override
    void sendVerificationCode(String telephone) {
        // mView is read while the stream is built, so a view must be attached before this is
        // called. The request is cut off once the lifecycle subject emits either an activity or a
        // fragment DESTROY event.
        addSubscribe(DataManager.getInstance().getPhoneMessage(telephone)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseBean) {
                        if (baseBean.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            LoginSmsPresenter.this.mView.msgSuccess();
                        } else
                            LoginSmsPresenter.this.mView.onError(baseBean.getCode(), baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }
}
