/*
 * Loads a driver's schedule list for the view. loadSchedules asks DataManager for the list, passes
 * the response through RxUtil.handleCode, ties the subscription to the view's lifecycle, and hands
 * the resulting list to mView.listSuccess, while failures go to CommonSubscriber's own onError.
 */
package com.zaltaren.driver.activity.ui.schedule;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class ScheduleListPresenter extends ScheduleContract.SchedulePresenter {

    @Override
    void loadSchedules(String deviceNo,String dId) {
        // Both lifecycle binds read the same view subject, so the first DESTROY seen, from an
        // activity or a fragment, ends the stream and listSuccess is not called after it; the
        // disposable from subscribeWith goes to addSubscribe.
        addSubscribe(DataManager.getInstance().driverScheduleList(deviceNo,dId)
            .compose(RxUtil.handleCode())
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<List<DriverScheduleBean>>(mView){
                @Override
                public void onNext(List<DriverScheduleBean> o) {
                    mView.listSuccess(o);
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            })
        );
    }

}
