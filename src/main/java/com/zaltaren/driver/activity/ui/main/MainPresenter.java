/*
 * Implements the main presenter contract for logout, loading base info and moving the driver
 * between work states through the k-prefixed DataManager calls. Each method builds one request,
 * ties it to the view's lifecycle subject so an activity or fragment DESTROY event ends it,
 * subscribes a CommonSubscriber and registers it with addSubscribe. The work-state calls receive a
 * BaseCodeBeen and compare its code with RESULT_CODE_SUCCEED before calling their matching Ok
 * callback. loadTodayData runs RxUtil.handleCode() and forwards the payload instead. suspendWork
 * is the only work-state call that gathers its own coordinates; the others take latitude and
 * longitude as strings from the caller.
 */
package com.zaltaren.driver.activity.ui.main;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MainPresenter extends MainContract.MainPresenter {

    @Override
    void logout() {
        // Uses the query token from CommonUtils rather than a parameter. There is no handleCode
        // step or code check, so any reply, whatever its code, counts as a finished logout.
        addSubscribe(DataManager.getInstance().driverLogout(CommonUtils.getQueryToken())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        mView.logoutSuccess();
                    }

                    // the local logout goes ahead even when the request fails
                    @Override
                    public void onError(Throwable e) {
                        mView.logoutSuccess();
                    }
                })
        );
    }

    @Override
    void loadTodayData(String token) {
        // getBaseinfo for the token, with the result passed to baseinfoSuccess;
        // KcMainPresenter.refreshQrCode makes the same request.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
                    @Override
                    public void onNext(DriverHomeInfo data) {
                        mView.baseinfoSuccess(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void goToWork(String token,String lat,String lon) {
        // Sends kGoToWork with the caller's coordinates. On RESULT_CODE_SUCCEED it calls
        // kGoToWorkOk; otherwise it forwards the code and message to mView.onError.
        addSubscribe(DataManager.getInstance().kGoToWork(token,lat, lon)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.kGoToWorkOk();
                        }else {
                            mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                })
        );
    }




    @Override
    void continueWork(String token,String lat,String lon) {
        // Sends kContinueWork with the given coordinates and reports kContinueWorkOk only when the
        // reply carries the success code.
        addSubscribe(DataManager.getInstance().kContinueWork(token,lat, lon)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.kContinueWorkOk();
                        }else {
                            mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                })
        );
    }

    @Override
    void goOffWork(String token,String lat,String lon) {
        // Sends kGoOffWork. A non-success code is shown through mView.onError instead of being
        // raised as a Throwable, so it does not pass through the onError override below.
        addSubscribe(DataManager.getInstance().kGoOffWork(token,lat, lon)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.kGoOffWorkOk();
                        }else {
                            mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures, as opposed to refused codes, are left to
                        // CommonSubscriber's default handling.
                        super.onError(e);

                    }
                })
        );
    }

    /**
     * The position is read from GpsUtils.getLocation() once, at call time.
     */
    @Override
    void suspendWork(String token) {
        // the current position is reported along with the pause
        LocationInfo locationInfo= GpsUtils.getLocation();
        // The latitude and longitude getters are read while the request is built. A position
        // update that arrives after this line does not change what is sent.
        addSubscribe(DataManager.getInstance().kSuspEndWork(token,locationInfo.getLatitude(),locationInfo.getLongitude())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        // A success code triggers kSuspEndWorkOk; any other code goes to
                        // mView.onError with the message from the reply.
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.kSuspEndWorkOk();
                        }else {
                            mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                })
        );
    }
}
