/*
 * Requests the ongoing orders for a query token, passes the response through RxUtil.handleCode and
 * hands the list to the view. The subscription is registered with addSubscribe and bound to both
 * the activity and the fragment DESTROY events of the view's lifecycle subject, so it ends at
 * whichever comes first.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class CarKcOrderPresenter extends CarKcOrderContract.KcOrderPresenter {
    @Override
    void loadMyGoingOrders(String queryToken) {
        addSubscribe(DataManager.getInstance().kOrderMyGoing(queryToken)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<KcNowOrder>>(mView){
                    @Override
                    public void onNext(List<KcNowOrder> history) {
                        CarKcOrderPresenter.this.mView.kOrderMyGoingOk(history);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only CommonSubscriber's default handling; the view's list is
                        // not touched.
                        super.onError(e);
                    }
                })
        );
    }
}
