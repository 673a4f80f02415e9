/*
 * Requests one page of cash detail records for the current query token and hands the list to the
 * view through driverCashDetailOk. The request passes through RxUtil.handleCode, is bound to the
 * view's lifecycle subject, and is registered with addSubscribe so the presenter can track it.
 * Errors go to CommonSubscriber, which is built with the view.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.CashDetailBean;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashPresenterImpl extends WalletCashContract.CashPresenter {

    @Override
    void loadPage(int page, int pageSize) {
        // Every parameter is sent as a string in a map that RequestUtil wraps into a request body.
        // For example, page 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("token", CommonUtils.getQueryToken());
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        addSubscribe(
                DataManager
                        .getInstance().driverCashDetail(RequestUtil.getRequestBody(map))
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<List<CashDetailBean>>(mView) {
                            @Override
                            public void onNext(List<CashDetailBean> bean) {
                                CashPresenterImpl.this.mView.driverCashDetailOk(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only delegates to the base subscriber's error handling.
                                super.onError(e);
                            }
                        })
        );
    }
}
