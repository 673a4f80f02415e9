/*
 * Sends bank account details with the query token as a request body through DataManager and
 * reports the answer to the view. RESULT_CODE_SUCCEED calls driverBindBankOk, and any other code
 * goes to onError with its message. Thrown errors go to CommonSubscriber's handling.
 */
package com.zaltaren.driver.activity.ui.wallet;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.RxLifecycle;

import java.util.HashMap;
import java.util.Map;

public class WalletTxYhPresenterImpl extends WalletTxYhContract.WalletTxYhPresenter {
    @Override
    void bindBank(String account, String accountName, String bankName, String subBorName) {
        // The parameter subBorName is sent under the key subBankName. The activity passes the
        // texts of mCardNo, mYhkName, mYhkBank and mYhkBankOpenBank in that order, so swapping
        // arguments would send values under the wrong keys.
        Map map=new HashMap();
        map.put("token",CommonUtils.getQueryToken());
        map.put("account",account);
        map.put("accountName",accountName);
        map.put("bankName",bankName);
        map.put("subBankName",subBorName);

        addSubscribe(DataManager.getInstance()
                .driverBindBank(RequestUtil.getRequestBody(map))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen codeBeen) {
                        if (codeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            WalletTxYhPresenterImpl.this.mView.driverBindBankOk();
                        } else
                            WalletTxYhPresenterImpl.this.mView.onError(codeBeen.getCode(), codeBeen.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
