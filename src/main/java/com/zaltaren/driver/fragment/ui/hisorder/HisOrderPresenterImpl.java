/*
 * Builds the order-history request from the stored token, page, page size and query date and sends
 * it through DataManager. The response stream passes through RxUtil.handleCode and two lifecycle
 * bindings. Each list it emits goes to the view's kOrderHisListOk, and errors go to
 * CommonSubscriber's handling. addSubscribe keeps the subscription with the presenter.
 */
package com.zaltaren.driver.fragment.ui.hisorder;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

public class HisOrderPresenterImpl extends HisOrderContract.HisOrderPresenter {
    @Override
    public void requestOrderHistory(int page,int pageSize,String queryDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", CommonUtils.getQueryToken());
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Unlike MyOrderFragment, which leaves the date out for all days, this request always
        // carries a queryDate key.
        params.put("queryDate", String.valueOf(queryDate));
        addSubscribe(
                DataManager.getInstance()
                        .kOrderHisList(RequestUtil.getRequestBody(params))
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))  // onDestroy事件时自动取消订阅
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY)) // Fragment onDestroy事件时自动取消订阅
                        .subscribeWith(new CommonSubscriber<List<KcNowOrder>>(mView) {
                            @Override
                            public void onNext(List<KcNowOrder> kcHisOrders) {
                               // Hands each emitted list straight to the view, which decides
                               // between refresh, append and the in-progress case.
                               mView.kOrderHisListOk(kcHisOrders);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Adds nothing to CommonSubscriber's error handling, which was
                                // built with mView.
                                super.onError(t);
                            }

                        })
        );
    }
}
