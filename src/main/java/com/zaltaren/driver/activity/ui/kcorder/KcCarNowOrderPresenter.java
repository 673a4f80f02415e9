/*
 * Presenter that accepts or declines orders, stamping each request with the current GPS position
 * from GpsUtils. receiveOrder sends the query token followed by the order ids. cannotReceiveOrder
 * sends the order ids, a send type and a reason, and no token. Each request is bound to the view's
 * lifecycle and passed to addSubscribe. The response code then decides between the view's success
 * callback and onError with the server message.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class KcCarNowOrderPresenter extends KcCarNowOrderContract.KcCarNowOrderBasePresenter {

    @Override
    void cannotReceiveOrder(String orderIds,String sendType,String reason) {
        LocationInfo info = GpsUtils.getLocation();
        addSubscribe(
                DataManager.getInstance().kOrderCanNotReceive(
                        orderIds,info.getLatitude(),info.getLongitude(),
                        sendType,reason
                )
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                            @Override
                            public void onNext(BaseCodeBeen baseCodeBeen) {
                                // A non-success code is not thrown as an error. It reaches onNext
                                // and is forwarded to the view with the server's message.
                                if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                    KcCarNowOrderPresenter.this.mView.kOrderCanNotReceiveOk();
                                } else {
                                    KcCarNowOrderPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Stream errors are left to CommonSubscriber's base handling.
                                super.onError(t);
                            }
                        }));
    }

    @Override
    void receiveOrder(String orderIds) {
        // The argument order differs from cannotReceiveOrder: the token comes first and the order
        // ids last, matching DataManager.kOrderReceive.
        LocationInfo info = GpsUtils.getLocation();
        addSubscribe(
                DataManager.getInstance().kOrderReceive(
                        CommonUtils.getQueryToken(),info.getLatitude(),info.getLongitude(),
                        orderIds
                )
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                            @Override
                            public void onNext(BaseCodeBeen baseCodeBeen) {
                                if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                    KcCarNowOrderPresenter.this.mView.kOrderReceiveOk();
                                } else {
                                    KcCarNowOrderPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        }));
    }
}
