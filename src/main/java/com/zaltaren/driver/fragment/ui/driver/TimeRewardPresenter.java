/*
 * Loads the driver's online-duration data in two independent requests, both sent with the query
 * token. One returns a page of CashRecord entries for the list, and the other returns a
 * ContractInfo summary for one month. Each request passes through the shared result-code check and
 * ends on either the activity or the fragment destroy event from the view's lifecycle subject.
 * Each is registered through addSubscribe, and its result goes to a callback on mView, while
 * errors are left to the CommonSubscriber base handling.
 */
package com.zaltaren.driver.fragment.ui.driver;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.fragment.data.ContractInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class TimeRewardPresenter extends TimeRewardContract.TimeRewardPresenterBase {
    @Override
    void loadOnlineDurationList(int page, int size) {
        this.addSubscribe(
                DataManager.getInstance().driverOnlineDurationList(CommonUtils.getQueryToken(), page, size)
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(new CommonSubscriber<List<CashRecord>>(mView) {

                            @Override
                            public void onNext(List<CashRecord> cashRecords) {
                                mView.driverOnlineDurationListOk(cashRecords);
                            }

                            // Only delegates to the base subscriber, which was given mView for its
                            // error handling.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    void loadMonthlyOnlineDuration(String mon) {
        this.addSubscribe(DataManager.getInstance().driverOnlineDurationmonth(CommonUtils.getQueryToken(), mon)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<ContractInfo>(mView) {
                    @Override
                    public void onNext(ContractInfo contractInfo) {
                        mView.driverOnlineDurationmonthOk(contractInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
