/*
 * Fetches the driver's referral list one page at a time and the referral total, each with the
 * saved query token, and hands the results to the view. Both requests run through the same chain:
 * RxUtil.handleCode converts the raw response, the stream is bound to end at the activity's or the
 * fragment's DESTROY event, whichever comes first, and addSubscribe keeps the subscription with
 * the presenter.
 */
package com.zaltaren.driver.fragment.ui.phb;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.TokenInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class PhbDetailPresenter extends PhbDetailContract.SpreadDetailPresenter {
    @Override
    void loadSpreadDetailPage(int page,int num) {
        // page and num pass straight into the request; no range check is made here.
        addSubscribe(DataManager.getInstance().driverMySpreadList(CommonUtils.getQueryToken(),page,num)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<TokenInfo>>(mView) {
                    @Override
                    public void onNext(List<TokenInfo> tokenInfoList) {
                        PhbDetailPresenter.this.mView.driverMySpreadListOK(tokenInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to CommonSubscriber, so driverMySpreadListOK is not
                        // called and the view receives no list for that page.
                        super.onError(e);
                    }
                }));
    }

    @Override
    void loadSpreadDetail() {
        addSubscribe(DataManager.getInstance().driverMySpreadTotalmoney(CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String totalmoney) {
                        // The total arrives as a String and is passed on unparsed.
                        PhbDetailPresenter.this.mView.driverMySpreadTotalmoneyOk(totalmoney);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
