/*
 * Runs three network calls for a dispatch screen and reports each result to the view through its
 * callbacks. Every call starts from a DataManager observable, is bound twice to the view's
 * lifecycle subject, and is registered with addSubscribe. The driver list and the order query pass
 * through RxUtil.handleCode() and receive typed data. Order cancellation receives the raw
 * BaseCodeBeen and checks its code itself. Failures in all three calls are left to
 * CommonSubscriber, which is constructed with the view.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class CjcFragmentPresenterImpl extends CjcFragmentContract.BaseCjcPresenter {

    /**
     * Fetches the drivers for the given token and passes the list unchanged to
     * dispatchDriverInfoOK. Both DESTROY bindings end the request at whichever destroy event
     * reaches the lifecycle subject first, so no callback arrives after teardown.
     */
    @Override
    void queryDriverInfo(String token) {
        addSubscribe(DataManager.getInstance().dispatchDriverInfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<DriverVO>>(mView) {
                    @Override
                    public void onNext(List<DriverVO> driverVOList) {
                        CjcFragmentPresenterImpl.this.mView.dispatchDriverInfoOK(driverVOList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * This call has no handleCode step, so success is decided in onNext. A code equal to
     * RESULT_CODE_SUCCEED calls dispathOrderCanelOK, and any other code goes to the view's onError
     * with the server's code and message.
     */
    @Override
    void cancelOrder(String token, String orderId) {
        addSubscribe(DataManager.getInstance().dispathOrderCanel(token, orderId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CjcFragmentPresenterImpl.this.mView.dispathOrderCanelOK();
                        } else {
                            CjcFragmentPresenterImpl.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Passes status, time range, sort key and paging values through untouched. No range or page
     * checks happen here, and the resulting order list goes straight to cjcDispathQueryOrderOK.
     */
    @Override
    void queryOrders(String token, int status, String starttime, String endtime, String sortby, int page, int pageSize) {
        addSubscribe(DataManager.getInstance().cjcDispathQueryOrder(token, status, starttime, endtime, sortby, page, pageSize)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<OrderAssignedToMe>>(mView) {
                    @Override
                    public void onNext(List<OrderAssignedToMe> orderBeen) {
                        CjcFragmentPresenterImpl.this.mView.cjcDispathQueryOrderOK(orderBeen);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
