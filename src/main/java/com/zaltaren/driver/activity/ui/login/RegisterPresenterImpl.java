/*
 * Sends registration and SMS-code requests through DataManager and turns each reply into a call on
 * the attached view. Both methods take the same path. The stream is tied to the view's lifecycle
 * subject, and a reply whose code equals RESULT_CODE_SUCCEED goes to that method's success
 * callback. Any other code goes to onError with the server's code and message.
 */
package com.zaltaren.driver.activity.ui.login;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;

public class RegisterPresenterImpl extends RegisterContract.RegisterPresenter {

    @Override
    public void register(HashMap<String, String> map) {
        // RequestUtil turns the map into a request body. mView must already be attached, because
        // the chain reads its lifecycle subject. With both bindings in place, the request ends on
        // whichever DESTROY event the subject emits first, activity or fragment.
        addSubscribe(DataManager.getInstance().driverRegister(RequestUtil.getRequestBody(map))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseBean) {
                        if (baseBean.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            RegisterPresenterImpl.this.mView.RegisterSuccess();
                        } else
                            RegisterPresenterImpl.this.mView.onError(baseBean.getCode(), baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    void requestSmsCode(String mobile) {
        // Same chain as register, but a success reply calls msgSuccess.
        addSubscribe(DataManager.getInstance().getPhoneMessage(mobile)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseBean) {
                        if (baseBean.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            RegisterPresenterImpl.this.mView.msgSuccess();
                        } else
                            RegisterPresenterImpl.this.mView.onError(baseBean.getCode(), baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
