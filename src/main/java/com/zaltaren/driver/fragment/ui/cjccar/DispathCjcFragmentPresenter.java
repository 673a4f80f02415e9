/*
 * Presenter for the schedule screen of the fragment: it loads line info and a day's schedules, and
 * adds, cancels, resizes or deletes schedules through DataManager. Each method builds one RxJava
 * chain from a DataManager request and binds it to the view's lifecycle subject. It then
 * subscribes a CommonSubscriber built with mView, whose onNext hands the result to one view
 * callback. Reads pass through RxUtil.handleCode() and give the payload straight to the view,
 * while writes receive a BaseCodeBeen and branch on its code themselves. No state is kept here
 * beyond the inherited mView, and nothing here orders the calls.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * Implements the abstract presenter from DispathCjcFragmentContract; the overrides are
 * package-private, so callers must sit in this package.
 */
public class DispathCjcFragmentPresenter extends DispathCjcFragmentContract.DispathCjcPresenter {
    @Override
    void loadLines(String cjcid) {
        // The two bindUntilEvent transformers watch the same subject, so the stream ends at
        // whichever DESTROY event, activity or fragment, is emitted first; dropping one leaves the
        // chain ending only on the other event.
        addSubscribe(DataManager.getInstance().cjcDriverGetLineInfo(cjcid)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<CjcLineInfo>>(mView){
                    @Override
                    public void onNext(List<CjcLineInfo> result) {
                        // The list goes to the view as delivered, with no null or empty check
                        // here.
                        DispathCjcFragmentPresenter.this.mView.cjcDriverGetLineInfoOK(result);
                    }

                    // This override only delegates, so a failed request gets CommonSubscriber's
                    // shared handling, as in every other chain in this class.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );

    }

    @Override
    void loadSchedulingByDate(String token, String queryDate) {
        // Same chain as loadLines, for the schedules of one day. handleCode() is applied before
        // the lifecycle bindings.
        addSubscribe(DataManager.getInstance().cjcDriverGetScheduling(token,queryDate)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<CjcSchedulingInfo>>(mView){
                    @Override
                    public void onNext(List<CjcSchedulingInfo> result) {
                        // The day's schedules are handed over unchanged; queryDate is sent exactly
                        // as the caller formatted it.
                        DispathCjcFragmentPresenter.this.mView.cjcDriverGetSchedulingOK(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * postSuccess codes: 1 for add, 2 for seat count, 3 for delete, 4 for this
     * cancel. The view tells these operations apart only by the number, so each must stay
     * distinct.
     */
    @Override
    void cancelScheduling(String schedulingid, String date) {
        // No handleCode() here: the raw BaseCodeBeen reaches onNext, so a failing server code goes
        // to mView.onError with its code and message instead of through onError(Throwable).
        addSubscribe(DataManager.getInstance().cjcDriverOperateScheduling(schedulingid,date)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        // Equality with RESULT_CODE_SUCCEED is the only success test; every other
                        // code, known or not, is reported as an error.
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            DispathCjcFragmentPresenter.this.mView.postSuccess(4);

                        }else {
                            DispathCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void addScheduling(String lineid, String time, String starttime, String endtime, String startrazonid, String endrazonid, String remarks, int kcnum) {
        // All eight arguments go to DataManager unchanged and in the same order; kcnum is the only
        // int, and no argument is checked here.
        addSubscribe(DataManager.getInstance().cjcDriverAddScheduling(lineid,time,starttime,endtime,startrazonid,endrazonid,remarks,kcnum)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            // Code 1 tells the view that the add succeeded.
                            DispathCjcFragmentPresenter.this.mView.postSuccess(1);
                        }else {
                            DispathCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void updateSeatCount(String schedulingid, String miniseat, String reducenum) {
        // miniseat and reducenum stay strings; nothing here parses them or checks their range.
        addSubscribe(DataManager.getInstance().cjcDriverUpdateSchedulingSeatNumber(schedulingid,miniseat,reducenum)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){

                            // Code 2 marks a seat-count change for the view.
                            DispathCjcFragmentPresenter.this.mView.postSuccess(2);
                        }else {
                            DispathCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void loadSchedulingDetail(String token, String schedulingId) {
        // This sends cjcDriverDeleteScheduling for the scheduling id. Code 200 reports
        // postSuccess(3).
        addSubscribe(DataManager.getInstance().cjcDriverDeleteScheduling(token,schedulingId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            // Code 3 is what the view receives for this deletion, per the table
                            // above cancelScheduling.
                            DispathCjcFragmentPresenter.this.mView.postSuccess(3);
                        }else {
                            DispathCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
