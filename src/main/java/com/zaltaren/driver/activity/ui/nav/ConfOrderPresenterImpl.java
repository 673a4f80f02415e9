/*
 * Sends two order requests through DataManager: the arrival or fee settlement (submitOrderFee) and
 * an added fee (addOrderFee). Each stream is bound to the view's lifecycle subject and handed to
 * addSubscribe. Its CommonSubscriber turns the response into a view callback. A
 * RESULT_CODE_SUCCEED code calls the matching Ok method on mView. Any other code is passed to
 * mView.onError with the server's code and message. Transport errors go to the CommonSubscriber
 * base, which is built with the same view.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class ConfOrderPresenterImpl extends  ConfOrderContract.ConfOrderPresenter{
    @Override
    void submitOrderFee(String serviceId, String costDictKey, String voucherId, String destinationLat, String destinationLng, String paidToKey) {
        // Both compose steps apply, so the request is dropped when the lifecycle subject emits
        // either the activity or the fragment DESTROY event. Callbacks then no longer reach a dead
        // view.
        addSubscribe(DataManager.getInstance().kOrderArrive(serviceId, costDictKey, voucherId, destinationLat, destinationLng, paidToKey)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen data) {
                        // A response that arrives is not success by itself: only the server code
                        // decides which view callback runs.
                        if (data.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            ConfOrderPresenterImpl.this.mView.kOrderArriveOk();
                        } else {
                            ConfOrderPresenterImpl.this.mView.onError(data.getCode(), data.getMessage());
                        }
                    }

                    // This override adds nothing to the base error handling, which was given mView
                    // in the constructor.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }

    @Override
    void addOrderFee(String voucherId, String paidToKey, String serviceId) {
        // Unlike submitOrderFee, this call sends the query token from CommonUtils as its first
        // argument.
        addSubscribe(DataManager.getInstance().driverKOrderAddfee(CommonUtils.getQueryToken(), voucherId, paidToKey, serviceId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen data) {
                        if (data.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            ConfOrderPresenterImpl.this.mView.driverKOrderAddfeeOk();
                        } else {
                            ConfOrderPresenterImpl.this.mView.onError(data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }

}
