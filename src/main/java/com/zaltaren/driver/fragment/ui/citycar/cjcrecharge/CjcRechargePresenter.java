/*
 * Presenter for the recharge screen that runs two requests through one pipeline. Each method gets
 * an Observable from DataManager and passes it through RxUtil.handleCode. It then binds it to the
 * view's lifecycle subject until both an activity DESTROY and a fragment DESTROY event. It
 * subscribes a CommonSubscriber built with mView and registers the result through addSubscribe.
 * Success forwards the payload unchanged to the matching view callback. Errors go only to
 * CommonSubscriber's own handling, because each onError override just calls super.
 */
package com.zaltaren.driver.fragment.ui.citycar.cjcrecharge;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CjcRechargePresenter extends CjcRechargeContract.RechargePresenter {
    @Override
    public void loadBaseinfo(String token) {
        // With both lifecycle binds applied, the stream ends at whichever DESTROY event the view's
        // subject emits first.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
                    @Override
                    public void onNext(DriverHomeInfo driverHomeInfo) {
                        CjcRechargePresenter.this.mView.baseinfoSuccess(driverHomeInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing beyond CommonSubscriber, so how the failure is shown is
                        // decided there.
                        super.onError(e);
                    }
                }));

    }

    @Override
    public void payMonthlyRent(String token, String platformId, String monthCount) {
        // Same pipeline as loadBaseinfo; token, platformId and monthCount are passed through
        // without checks.
        addSubscribe(DataManager.getInstance().driverMonthlyRentPay(token,platformId,monthCount)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<AppPayIdentifier>(mView) {
                    @Override
                    public void onNext(AppPayIdentifier appPayIdentifier) {
                        // The payment identifier reaches the view as received.
                        CjcRechargePresenter.this.mView.driverMonthlyRentPayOk(appPayIdentifier);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
