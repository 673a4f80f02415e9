/*
 * Sends the new-order screen's three requests and routes each result to the matching view
 * callback. Each request starts from a DataManager observable, is bound to the view's lifecycle
 * subject for both activity and fragment DESTROY, and is registered with addSubscribe. The driver
 * and line lookups pass through RxUtil.handleCode() and deliver typed lists. Order creation
 * receives the raw BaseCodeBeen and decides success from its code.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class NewOrderPresenterImpl extends NewOrderFragmentContract.NewOrderPresenter {


    /**
     * The fragment uses this list to build its driver picker.
     */
    @Override
    void getDriverInfo(String token) {
        addSubscribe(DataManager.getInstance().dispatchDriverInfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<DriverVO>>(mView) {
                    @Override
                    public void onNext(List<DriverVO> driverVOList) {
                        NewOrderPresenterImpl.this.mView.dispatchDriverInfoOK(driverVOList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * The result refills the fragment's line map, which stores each line in both directions.
     */
    @Override
    void getLineInfo(String token, Long driverId) {
        addSubscribe(DataManager.getInstance().cjcDispathDriverGetLineInfo(token, driverId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<CjcLineInfo>>(mView) {
                    @Override
                    public void onNext(List<CjcLineInfo> cjcLineInfos) {
                        NewOrderPresenterImpl.this.mView.cjcDispathDriverGetLineInfoOK(cjcLineInfos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Every argument is passed on unchanged and in the same order. The fragment's submit step
     * checks the values before this call.
     */
    @Override
    void createOrder(String token, Long driverId, String phone, Long lineId, Long orginCityId, String orginAddress, String orginLongitude, String orginLatitude, Long targetCityId, String targetAddress, String targetLongitude, String targetLatitude, Integer buyTicketNumber) {
        addSubscribe(DataManager.getInstance().dispathCreateNewOrder(token, driverId, phone, lineId, orginCityId, orginAddress, orginLongitude, orginLatitude,
                targetCityId, targetAddress, targetLongitude, targetLatitude, buyTicketNumber)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        // A code equal to RESULT_CODE_SUCCEED closes the screen through
                        // dispathCreateNewOrderOk. Any other code goes to the view's onError with
                        // the server's code and message.
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            NewOrderPresenterImpl.this.mView.dispathCreateNewOrderOk();
                        } else {
                            NewOrderPresenterImpl.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    // Transport failures are left to CommonSubscriber, which was built with the
                    // view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }
}
