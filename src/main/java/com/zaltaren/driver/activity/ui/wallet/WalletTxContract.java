/*
 * Pairs the callbacks a view receives with the four requests its presenter can start. In the shown
 * implementation each request reports success through one matching View method, and failures go to
 * the BaseView error path.
 */
package com.zaltaren.driver.activity.ui.wallet;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverMoneyType;

public interface WalletTxContract {
    interface View extends BaseView {

        /**
         * 基本信息加载完成
         */
        void getBaseinfoOk(DriverHomeInfo info);

        /**
         * 发送短信成功
         */
        void driverCashSendSmsOk();

        /**
         * 提交 提款申请成功
         */
        void driverCashApplyOk();

        /**
         * 提款金额明细加载完成
         */
        void driverTxMoneyDetailOk(DriverMoneyType moneyBig);
    }

    /**
     * The abstract methods are package-private, so only code in this package can start these
     * requests.
     */
    abstract class WalletTxPresenter extends BasePresenter<WalletTxContract.View> {

        abstract void loadBaseInfo(String city);
        abstract void sendSmsCode();
        abstract void loadMoneyDetail(String id);
        abstract void applyCash(String money,String smsCode);
    }
}
