/*
 * Presenter for the first city home screen. Each method sends one DataManager request with the
 * given token, keeps the subscription through addSubscribe, binds it to the view's lifecycle
 * subject and passes the result to a matching callback on mView. Requests that return typed data
 * go through RxUtil.handleCode first. The two that return a BaseCodeBeen check the code themselves
 * and route failures to mView.onError with the server's code and message.
 */
package com.zaltaren.driver.activity.ui.main;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CityMainPresenter extends CityMainContract.CityMainPresenterBase {

    @Override
    void loadDriverSort(String token) {
        // The two bindUntilEvent stages end the stream on whichever DESTROY event, activity or
        // fragment, the view's lifecycle subject emits first.
        addSubscribe(DataManager.getInstance().cjcDriverGetDriverSort(token)
        .compose(RxUtil.handleCode())
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<DriverWorkSort>(mView) {
            @Override
            public void onNext(DriverWorkSort driverWorkSort) {
                mView.cjcDriverGetDriverSortOk(driverWorkSort);
            }

            // These onError overrides only delegate to CommonSubscriber, so error reporting is
            // whatever that class does with the mView it was given.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    @Override
    void startOrdering(String userId,String version,String token) {
        // Arguments are ordered userId, version, token here. There is no handleCode stage, so
        // onNext gets the raw BaseCodeBeen: only a code equal to RESULT_CODE_SUCCEED reaches
        // cjcGoToWorkOk, and any other code goes to mView.onError with the server's message.
        addSubscribe(DataManager.getInstance().cjcGoToWork(userId,version,token)
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
            @Override
            public void onNext(BaseCodeBeen baseCodeBeen) {
                if(baseCodeBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                    mView.cjcGoToWorkOk();
                }else{
                    mView.onError(baseCodeBeen.getCode(),baseCodeBeen.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    @Override
    void loadTodayData(String token) {
        // Requests cjcDriverLine and passes the resulting DriverNowLine to cjcDriverLineOk.
        addSubscribe(DataManager.getInstance().cjcDriverLine(token)
        .compose(RxUtil.handleCode())
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<DriverNowLine>(mView) {
            @Override
            public void onNext(DriverNowLine driverNowLine) {
                mView.cjcDriverLineOk(driverNowLine);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    @Override
    void loadHomeInfo(String token) {
        // Loads the driver's base info through getBaseinfo and hands the DriverHomeInfo to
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

    @Override
    void loadDriverLine(String token) {
        // Requests cjcDriverGetTodayData and passes the DriverTodayData to
        // cjcDriverGetTodayDataOk.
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
    void reportDriverLocation(String userId,String serviceDate,String token) {
        // Sends cjcGoOffWork with the user id and service date. Like startOrdering, it skips
        // handleCode and checks the returned code itself, calling cjcGoOffWorkOk only on
        // RESULT_CODE_SUCCEED.
        addSubscribe(DataManager.getInstance().cjcGoOffWork(userId,serviceDate,token)
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
        .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
            @Override
            public void onNext(BaseCodeBeen baseCodeBeen) {
                if(baseCodeBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                    mView.cjcGoOffWorkOk();
                }else{
                    mView.onError(baseCodeBeen.getCode(),baseCodeBeen.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

}
