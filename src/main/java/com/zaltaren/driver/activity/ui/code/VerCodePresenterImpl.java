/*
 * Sends the login screens' three network requests through DataManager and reports each result to
 * the bound view. login answers in LoginSuccess, which may call loadBaseinfo, whose answer goes to
 * baseinfoSuccess. sendPhoneMessage answers in msgSuccess or onError. Every stream is handed to
 * addSubscribe and ends when the view's lifecycle subject emits an activity or fragment DESTROY
 * event.
 */
package com.zaltaren.driver.activity.ui.code;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;

public class VerCodePresenterImpl extends VerCodeContract.VerCodePresenter {

    @Override
    public void login(HashMap<String, String> map) {
        // The map becomes the request body through RequestUtil. Like loadBaseinfo, this stream
        // passes through RxUtil.handleCode; sendPhoneMessage does not, and checks the code itself.
        addSubscribe(DataManager.getInstance().driverLogin(RequestUtil.getRequestBody(map))
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView)  {
                    @Override
                    public void onNext(DriverHomeInfo driverInfo) {
                       mView.LoginSuccess(driverInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    void sendPhoneMessage(String mobile) {
        //获取发送信息获取验证码
        addSubscribe(DataManager.getInstance().getPhoneMessage(mobile)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView)  {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        // This stream has no handleCode step, so a reply with any code other than
                        // RESULT_CODE_SUCCEED still arrives in onNext. It is passed to the view's
                        // onError with the server's code and message, where VerCodeActivity checks
                        // for 701.
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            mView.msgSuccess();
                        }else {
                            mView.onError(baseCodeBeen.getCode(),baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    void loadBaseinfo(String token) {
        // The token is the one LoginSuccess just saved to DriverCache.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView)  {
                    @Override
                    public void onNext(DriverHomeInfo baseInfoBeen) {
                       mView.baseinfoSuccess(baseInfoBeen);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }
}
