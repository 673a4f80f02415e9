/*
 * Presenter for the second city home screen with two requests. Each is unwrapped by
 * RxUtil.handleCode and bound to the view's lifecycle before its result reaches mView.
 */
package com.zaltaren.driver.activity.ui.main;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CityMainTwoPresenter extends CityMainTwoContract.CityMainTwoPresenterBase {

    @Override
    void requestBaseInfo(String token) {
        // Requests today's data through cjcDriverGetTodayData and hands it to
        // cjcDriverGetTodayDataOk, so a view that needs DriverHomeInfo must call requestTodayData
        // instead.
        addSubscribe(DataManager.getInstance().cjcDriverGetTodayData(token)
        .compose(RxUtil.handleCode())
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<DriverTodayData>(mView) {
            @Override
            public void onNext(DriverTodayData driverTodayData) {
                mView.cjcDriverGetTodayDataOk(driverTodayData);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    @Override
    void requestTodayData(String token) {
        // Fetches the base info through getBaseinfo and passes the DriverHomeInfo to
        // baseinfoSuccess.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
        .compose(RxUtil.handleCode())
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
            @Override
            public void onNext(DriverHomeInfo driverHomeInfo) {
                mView.baseinfoSuccess(driverHomeInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }
}
