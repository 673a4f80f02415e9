/*
 * Loads the driver's referral stats with the saved query token and passes them to the view's
 * driverMySpreadStatOK. The response goes through RxUtil.handleCode, is bound to end at the
 * activity's or the fragment's DESTROY event, and the subscription is kept with addSubscribe.
 */
package com.zaltaren.driver.fragment.ui.phb;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.fragment.data.MySpreadBean;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class PhbMainPresenter extends PhbMainContract.PhbMainPresenter {

    @Override
    void loadSpreadStat() {
        addSubscribe(DataManager.getInstance().driverMySpreadStat(CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(
                        mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<MySpreadBean>(mView) {
                    @Override
                    public void onNext(MySpreadBean spreadBean) {
                        PhbMainPresenter.this.mView.driverMySpreadStatOK(spreadBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // driverMySpreadStatOK is not called on failure, so the fragment's cached
                        // stats and rank texts stay as they were.
                        super.onError(e);
                    }
                }));
    }
}
