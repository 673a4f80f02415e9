/*
 * Presenter for the QR code screen. Each of its two methods takes an Observable from DataManager
 * and passes it through RxUtil.handleCode. The stream is bound to the view's lifecycle subject
 * until both an activity DESTROY and a fragment DESTROY event, then subscribed with a
 * CommonSubscriber built with mView. The subscription is registered through addSubscribe. A
 * success goes unchanged to the view's matching callback, while failures are left to
 * CommonSubscriber.
 */
package com.zaltaren.driver.fragment.ui.citycar.ckqrcode;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CkQrcodePresenter extends CkQrcodeContract.QrcodePresenter {

    @Override
    public void loadBaseinfo(String token) {
        // The stream stops at whichever DESTROY event the lifecycle subject emits first, so no
        // callback follows it.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
                    @Override
                    public void onNext(DriverHomeInfo driverHomeInfo) {
                        CkQrcodePresenter.this.mView.baseinfoSuccess(driverHomeInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so error display is whatever CommonSubscriber does.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void refreshQrCode(String token, String vehicleId) {
        // token and vehicleId are forwarded without checks; the response is a plain string.
        addSubscribe(DataManager.getInstance().driverRefreshQrCodeSingle(token, vehicleId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        CkQrcodePresenter.this.mView.driverRefreshQrCodeSingleOk(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No screen-specific handling; a failed refresh leaves the view without a
                        // driverRefreshQrCodeSingleOk call.
                        super.onError(e);
                    }
                }));

    }
}
