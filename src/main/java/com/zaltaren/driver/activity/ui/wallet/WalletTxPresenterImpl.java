/*
 * Issues four network requests through DataManager and reports each outcome to the attached view.
 * Every call builds an Rx chain and ties it to the view's lifecycle subject so that it ends on
 * activity or fragment destroy. It then subscribes with a CommonSubscriber bound to the view and
 * hands the result to addSubscribe. Two calls receive a typed payload after RxUtil.handleCode. The
 * other two receive a BaseCodeBeen, compare its code to RESULT_CODE_SUCCEED themselves, and send
 * any other code with its message to mView.onError.
 */
package com.zaltaren.driver.activity.ui.wallet;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverMoneyType;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.RxLifecycle;

import java.util.HashMap;
import java.util.Map;

public class WalletTxPresenterImpl extends WalletTxContract.WalletTxPresenter {
    @Override
    void loadBaseInfo(String token) {
        // mView must already be attached when this runs, because the lifecycle subject is read
        // from it while the chain is built.
        addSubscribe(DataManager.getInstance()
                .getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
                    @Override
                    public void onNext(DriverHomeInfo homeInfo) {
                        WalletTxPresenterImpl.this.mView.getBaseinfoOk(homeInfo);
                    }

                    // Failures are left entirely to CommonSubscriber's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void sendSmsCode() {
        addSubscribe(DataManager.getInstance()
                .driverCashSendSms(CommonUtils.getQueryToken())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen codeBeen) {
                        // A non-success code is not raised as an error; it still arrives in
                        // onNext, so this branch is the only place it reaches the view, as
                        // onError(code, message).
                        if (codeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            WalletTxPresenterImpl.this.mView.driverCashSendSmsOk();
                        } else
                            WalletTxPresenterImpl.this.mView.onError(codeBeen.getCode(), codeBeen.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void loadMoneyDetail(String moneyId) {
        addSubscribe(DataManager.getInstance()
                .driverTxMoneyDetail(moneyId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverMoneyType>(mView) {
                    @Override
                    public void onNext(DriverMoneyType moneyBig) {
                        WalletTxPresenterImpl.this.mView.driverTxMoneyDetailOk(moneyBig);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void applyCash(String money,String smsCode) {
        // The keys token, money and smsCode become the field names in the request body, so they
        // must match what the server reads. For money "50" and code "1234", the body holds those
        // two strings plus the current query token.
        Map map = new HashMap();
        map.put("token", CommonUtils.getQueryToken());
        map.put("money", money);
        map.put("smsCode", smsCode);

        addSubscribe(DataManager.getInstance()
                .driverCashApply(RequestUtil.getRequestBody(map))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen codeBeen) {
                        // This is the same code check as sendSmsCode: driverCashApplyOk runs only
                        // for RESULT_CODE_SUCCEED.
                        if (codeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            WalletTxPresenterImpl.this.mView.driverCashApplyOk();
                        } else
                            WalletTxPresenterImpl.this.mView.onError(codeBeen.getCode(), codeBeen.getMessage());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
