/*
 * Runs the three scheduling requests against DataManager and passes each result to its matching
 * view callback. Every method builds the same chain: the current query token from CommonUtils,
 * RxUtil.handleCode, two RxLifecycle bindings, and a CommonSubscriber built on mView, registered
 * through addSubscribe. The view must be attached before any call, because mView is read while the
 * chain is built. No order is required among the three methods, and each call starts a fresh
 * request.
 */
package com.zaltaren.driver.fragment.ui.citycar.ckscheduling;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.zaltaren.driver.activity.data.model.citykc.SortList;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class SchedulingPresenterImpl extends CkSchedulingContract.SchedulingPresenter {
    @Override
    public void getDriverSort() {
        // The token is read when the method runs, so each request carries whatever getQueryToken
        // returns at that moment. Binding to both ActivityEvent.DESTROY and FragmentEvent.DESTROY
        // ends the stream on whichever of the two the view's lifecycle subject emits, so the chain
        // stops with an activity or a fragment host.
        addSubscribe(
                DataManager.getInstance()
                        .cjcDriverGetDriverSort(CommonUtils.getQueryToken())
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(
                                new CommonSubscriber<DriverWorkSort>(mView) {
                                    @Override
                                    public void onNext(DriverWorkSort sort) {
                                        mView.cjcDriverGetDriverSortOk(sort);
                                    }

                                    // Only delegates to CommonSubscriber, so failures, including
                                    // any raised by RxUtil.handleCode, get that class's handling
                                    // and no view callback is made here.
                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                })
        );
    }

    @Override
    public void getSortList(int pageNum, int pageSize, String queryDate) {
        // Requests one page of the sort list for queryDate. On success the whole page goes to
        // cjcDriverSortListOk.
        addSubscribe(
                DataManager.getInstance()
                        .cjcDriverSortList(CommonUtils.getQueryToken(), pageNum, pageSize, queryDate)
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(
                                new CommonSubscriber<List<SortList>>(mView) {
                                    @Override
                                    public void onNext(List<SortList> data) {
                                        // The page is passed as received; this presenter keeps no
                                        // earlier pages, so an empty page reaches the view as an
                                        // empty list.
                                        mView.cjcDriverSortListOk(data);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                })
        );
    }

    @Override
    public void getDriverLine() {
        // Same chain as getDriverSort, fetching the driver's current line and delivering it to
        // cjcDriverLineOk.
        addSubscribe(
                DataManager.getInstance()
                        .cjcDriverLine(CommonUtils.getQueryToken())
                        .compose(RxUtil.handleCode())
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                        .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                        .subscribeWith(
                                new CommonSubscriber<DriverNowLine>(mView) {
                                    @Override
                                    public void onNext(DriverNowLine data) {
                                        mView.cjcDriverLineOk(data);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                })
        );
    }
}
