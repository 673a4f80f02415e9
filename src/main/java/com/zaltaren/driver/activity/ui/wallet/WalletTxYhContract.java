/*
 * Declares the one request that submits bank account details, and the view callback for its
 * success.
 */
package com.zaltaren.driver.activity.ui.wallet;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

public interface WalletTxYhContract {
    interface View extends BaseView {

        /**
         * 提款账号绑定成功
         */
        void driverBindBankOk();
    }

    abstract class WalletTxYhPresenter extends BasePresenter<WalletTxYhContract.View> {

        abstract void bindBank(String account,String accountName,String bankName,String subBorName);

    }
}
