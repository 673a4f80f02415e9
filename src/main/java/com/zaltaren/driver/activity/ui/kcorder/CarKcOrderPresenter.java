/*
 * Presenter that sends two work-state requests, continue and suspend-end, each carrying the query
 * token and the current GPS latitude and longitude, and reports the result to the bound view. Both
 * methods follow the same path: read the location, call DataManager, bind the stream to the view's
 * lifecycle, and subscribe with a CommonSubscriber passed to addSubscribe. A response code equal
 * to RESULT_CODE_SUCCEED triggers the view's success callback. Any other code goes to the view's
 * onError with the server message, and stream errors go to CommonSubscriber's own handling.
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

public class CarKcOrderPresenter extends CarKcOrderContract.CarKcOrderBasePresenter {

    @Override
    void continueWork() {
        // The position is read once, when the method is called, so the request carries whatever
        // GpsUtils returns at that moment.
        LocationInfo info = GpsUtils.getLocation();
        // Two bindUntilEvent transformers are chained on the same lifecycle subject, one for the
        // activity DESTROY event and one for the fragment DESTROY event; whichever arrives first
        // ends the stream, so no result is delivered to a destroyed view.
        addSubscribe(
                DataManager.getInstance().kContinueWork(
                        CommonUtils.getQueryToken(),
                        info.getLatitude(),
                        info.getLongitude()
                )
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                            @Override
                            public void onNext(BaseCodeBeen baseCodeBeen) {
                                // Success is decided by the code inside the response body. A
                                // failing code still arrives through onNext and is sent to the
                                // view as an error together with the server's message.
                                if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                    CarKcOrderPresenter.this.mView.kContinueWorkOk();
                                } else {
                                    CarKcOrderPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Delegating to super keeps CommonSubscriber's handling for errors
                                // raised by the stream itself.
                                super.onError(t);
                            }
                        }));
    }

    @Override
    void suspendEndWork() {
        // Same flow as continueWork; only the DataManager endpoint and the success callback,
        // kSuspEndWorkOk, differ.
        LocationInfo info = GpsUtils.getLocation();
        addSubscribe(
                DataManager.getInstance().kSuspEndWork(
                        CommonUtils.getQueryToken(),
                        info.getLatitude(),
                        info.getLongitude()
                )
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                            @Override
                            public void onNext(BaseCodeBeen baseCodeBeen) {
                                if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                    CarKcOrderPresenter.this.mView.kSuspEndWorkOk();
                                } else {
                                    CarKcOrderPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        }));
    }
}
