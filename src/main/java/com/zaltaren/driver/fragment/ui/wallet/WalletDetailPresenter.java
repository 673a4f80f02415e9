/*
 * Loads one page of the driver's balance details and hands it to the view. loadPage sends the
 * token, page and pageSize as a request body and passes the response through RxUtil.handleCode.
 * The stream stops on either an activity or a fragment DESTROY event from the view's lifecycle
 * subject.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.BalanceDetailBean;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletDetailPresenter extends WalletDetailContract.DetailPresenter {

    @Override
    void loadPage(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("token", CommonUtils.getQueryToken());
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The subscription is handed to addSubscribe. Both lifecycle binds watch the same subject,
        // so whichever destroy event comes first ends the request.
        addSubscribe(DataManager.getInstance().driverBalanceDetail(RequestUtil.getRequestBody(map))
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<BalanceDetailBean>>(mView) {
                    // Each page arrives as one list and goes whole to driverBalanceDetailOk.
                    // Tracking which page comes next is left to the caller.
                    @Override
                    public void onNext(List<BalanceDetailBean> balanceDetailBean) {
                        WalletDetailPresenter.this.mView.driverBalanceDetailOk(balanceDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go to CommonSubscriber's own handling, which was given the view.
                        super.onError(t);
                    }
                }));


    }
}
