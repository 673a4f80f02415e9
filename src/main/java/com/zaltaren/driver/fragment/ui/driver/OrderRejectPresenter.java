/*
 * Asks for one page of the driver's rejected orders using the query token, and passes the response
 * through the shared result-code check. The resulting list goes to the view through
 * driverKOrderRejectListOK. The subscription ends on either the activity or the fragment destroy
 * event from the view's lifecycle subject, and is registered through addSubscribe. Errors are left
 * to the CommonSubscriber base handling.
 */
package com.zaltaren.driver.fragment.ui.driver;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.RejectedOrder;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class OrderRejectPresenter extends OrderRejectContract.OrderRejectPresenterBase{
    @Override
    void loadRejectList(int page, int size) {
        // Page and size go to the data layer unchanged, so the caller decides the paging.
        addSubscribe(DataManager.getInstance().driverKOrderRejectList(CommonUtils.getQueryToken(), page, size)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(),ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(),FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<RejectedOrder>>(mView){
                    @Override
                    public void onNext(List<RejectedOrder> orderList) {
                        mView.driverKOrderRejectListOK(orderList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
