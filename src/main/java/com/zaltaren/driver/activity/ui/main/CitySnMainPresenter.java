/*
 * Implements the city presenter contract by turning each view request into one DataManager network
 * call and handing the result back to mView. Every request follows the same path: DataManager
 * builds it, RxLifecycle ends it when the view's lifecycle subject emits an activity or fragment
 * DESTROY event, and a CommonSubscriber handles it after being passed to addSubscribe. The two
 * data calls run RxUtil.handleCode() and forward the payload as it arrives. The two work calls
 * skip that step and compare the returned code with CommonSubscriber.RESULT_CODE_SUCCEED
 * themselves. mView must be attached before any method runs, since building a chain reads its
 * lifecycle subject.
 */
package com.zaltaren.driver.activity.ui.main;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CitySnMainPresenter extends CitySnMainContract.CitySnMainPresenter {

    @Override
    void loadHomeInfo(String token) {
       // Sends cjcDriverGetTodayData with the given token. Both bindUntilEvent steps watch the
       // same lifecycle subject, so whichever DESTROY event it emits first ends the request and no
       // callback reaches a destroyed view.
       addSubscribe(DataManager.getInstance().cjcDriverGetTodayData(token)
               .compose(RxUtil.handleCode())
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
               .subscribeWith(new CommonSubscriber<DriverTodayData>(mView) {
                   @Override
                   public void onNext(DriverTodayData data) {
                       mView.cjcDriverGetTodayDataOk(data);
                   }
                   @Override
                   public void onError(Throwable e) {
                       // Failures go to CommonSubscriber's own error handling, using the view it
                       // was built with.
                       super.onError(e);
                   }
               })
       );
    }
    @Override
    void loadTodayData(String token) {
        // Fetches getBaseinfo rather than the today-data call and reports through baseinfoSuccess.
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
       // Sends cjcGoOffWork with the caller's token and coordinates. There is no handleCode step
       // here, so the reply arrives as a raw BaseCodeBeen.
       addSubscribe(DataManager.getInstance().cjcGoOffWork(token,lat, lon)
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
               .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                   @Override
                   public void onNext(BaseCodeBeen messageBeen) {
                       // Only an exact RESULT_CODE_SUCCEED counts as success. Any other code goes
                       // with its message to mView.onError, and the Ok callback is not called.
                       if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                           mView.cjcGoOffWorkOk();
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
        // Same shape as goToWork, but sends cjcGoToWork and reports cjcGoToWorkOk after the same
        // manual code check.
        addSubscribe(DataManager.getInstance().cjcGoToWork(token,lat, lon)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.cjcGoToWorkOk();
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
