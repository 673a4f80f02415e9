/*
 * Runs the schedule-passenger screen's server requests and routes each result to the view. Every
 * method builds one DataManager call, binds it to the view's activity and fragment destroy events,
 * and hands the subscription to addSubscribe. The read requests and payPassenger pass through
 * RxUtil.handleCode and receive their payload type directly; the other actions receive a raw
 * BaseCodeBeen and check its code themselves, either asking the view to refreshData or reporting
 * the code and message. Failures of the call itself fall to CommonSubscriber's onError throughout.
 */
package com.zaltaren.driver.activity.ui.schedule;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

public class ScheduleUserPresenterImpl extends ScheduleUserContract.UserPresenter {

    @Override
    void loadScheduleById(String token, String scheduleId) {
        // The subscriber is typed DriverScheduleBean rather than a code wrapper, because
        // handleCode sits upstream; byIdSuccess therefore gets the bean with no code check here.
        addSubscribe(DataManager.getInstance().driverScheduleById(token,scheduleId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverScheduleBean>(mView){
                    @Override
                    public void onNext(DriverScheduleBean o) {
                        mView.byIdSuccess(o);
                    }
                    // Overridden only to delegate, so all error reporting stays in
                    // CommonSubscriber.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void loadUserList(String token, String scheduleId) {
        // Same shape as loadScheduleById, but the payload is the schedule's passenger list for
        // listSuccess; an empty list is passed on as it is.
        addSubscribe(DataManager.getInstance().driverScheduleUserList(token,scheduleId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<CarUserInfo>>(mView){
                    @Override
                    public void onNext(List<CarUserInfo> o) {
                        mView.listSuccess(o);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void addPassenger(HashMap<String, String> map) {
        // RequestUtil turns the map into the request body, so its keys must be the field names the
        // endpoint expects. With no handleCode here, the raw BaseCodeBeen reaches onNext and its
        // code is checked below.
        addSubscribe(DataManager.getInstance().passengerAdd(RequestUtil.getRequestBody(map))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        // Only RESULT_CODE_SUCCEED leads to refreshData; any other code, such as a
                        // rejected add, goes to mView.onError with the server's message, and no
                        // refresh happens.
                        if (o.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){ mView.refreshData(); }
                        else { mView.onError(o.getCode(),o.getMessage()); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void flowUpPassenger(String token, String orderId) {
        // Sends the request for one order by orderId and handles the reply exactly as addPassenger
        // does, refreshing only on the success code.
        addSubscribe(DataManager.getInstance().passengerFlowup(token,orderId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){ mView.refreshData(); }
                        else { mView.onError(o.getCode(),o.getMessage()); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void payPassenger(String token, String orderId) {
        // Unlike the other order actions, this one goes through handleCode, so onNext receives an
        // AppPayIdentifier with no code to check.
        addSubscribe(DataManager.getInstance().passengerPay(token,orderId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<AppPayIdentifier>(mView){
                    @Override
                    public void onNext(AppPayIdentifier o) {
                        // Any emitted payment identifier is enough to ask the view to refresh.
                        mView.refreshData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
    @Override
    void upCarPassenger(String token, String orderId) {
        // Same code check as addPassenger, for the order named by orderId.
        addSubscribe(DataManager.getInstance().passengerUpCar(token,orderId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){ mView.refreshData(); }
                        else { mView.onError(o.getCode(),o.getMessage()); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void driverDepart(String token,String scheduleId) {
        // Acts on the whole schedule rather than one order; the view refreshes only on the success
        // code and otherwise receives the code and message.
        addSubscribe(DataManager.getInstance().driverDepart(token,scheduleId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){ mView.refreshData(); }
                        else { mView.onError(o.getCode(),o.getMessage()); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * A failure of the call itself, such as a dropped connection, arrives at onError rather than
     * onNext, so it never triggers refreshData.
     */
    @Override
    void driverArrive(String token, String scheduleId) {
        // Same pattern as driverDepart. Only code 200 triggers refreshData.
        addSubscribe(DataManager.getInstance().driverArrive(token,scheduleId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){ mView.refreshData(); }
                        else { mView.onError(o.getCode(),o.getMessage()); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

}
