/*
 * Loads the chat phrase dictionary and an order's message history, and sends a chat message,
 * passing each result to the view. Every request starts from DataManager, is bound to the view's
 * lifecycle subject and is handed to addSubscribe. The two loads pass through RxUtil.handleCode(),
 * so their subscribers receive the message list itself. sendMessage instead receives a
 * BaseCodeBeen and checks the code itself. The query token is read from CommonUtils on each call
 * and is not stored.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class DriverNavChatPresenter extends DriverNavChatContract.DriverNavChatPresenter {
    @Override
    void loadDictList() {
        // Binding to both ActivityEvent.DESTROY and FragmentEvent.DESTROY ends the request on
        // whichever destroy event the view's lifecycle subject emits first, so the same chain fits
        // a view hosted by an activity or by a fragment.
        this.addSubscribe(DataManager.getInstance()
                .dialogueDictList("2")
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<NavMessage>>(this.mView) {
                    @Override
                    public void onNext(List<NavMessage> jsonObjs) {
                        DriverNavChatPresenter.this.mView.dialogueDictListOk(jsonObjs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to CommonSubscriber's shared error handling, and
                        // dialogueDictListOk is not called for them.
                        super.onError(e);
                    }
                }));
    }

    @Override
    void loadMessages(String orderId) {
        this.addSubscribe(DataManager.getInstance()
                .dialogueGetMessage("2", orderId, CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<NavMessage>>(this.mView) {
                    @Override
                    public void onNext(List<NavMessage> jsonObjs) {
                        DriverNavChatPresenter.this.mView.dialogueGetMessageOk(jsonObjs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    void sendMessage(String content, String orderId, String specialServiceType) {
        // Unlike the two loads, this chain has no RxUtil.handleCode() step, so the raw
        // BaseCodeBeen reaches onNext. A code other than RESULT_CODE_SUCCEED becomes a view
        // onError call carrying the server's code and message.
        this.addSubscribe(DataManager.getInstance()
                .dialogueSendMessage(content, "2", orderId, specialServiceType, CommonUtils.getQueryToken())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavChatPresenter.this.mView.dialogueSendMessageOk();
                        } else {
                            DriverNavChatPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
