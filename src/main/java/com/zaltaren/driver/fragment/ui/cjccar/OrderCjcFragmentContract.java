/*
 * Pairs the intercity order screen's View callbacks with the Presenter requests it makes.
 * OrderCjcFragment calls the Presenter methods from row taps, the slide button and loadData, and
 * results come back through the View methods; in that fragment, most of them trigger a reload.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.OnGoingOrder;

/**
 * 城际订单合约类
 */

public interface OrderCjcFragmentContract {
    interface View extends BaseView {
        /**
         * OrderCjcFragment handles both load results identically.
         */
        void cjcDriveGetOrderbyschidOk(OnGoingOrder ongoingOrder);

        void cjcDriverOrderOnGoingOrderOk(OnGoingOrder ongoingOrder);

        // 乘客上车成功
        void cjcDriverOrderUpCarOk();

        // 乘客抵达目的地成功
        void cjcDriverOrderArriveOk();

        // 开始行程成功
        void cjcDriverStartTripOk();

        /**
         * In the fragment, this sets trip state 3 without reloading.
         */
        void cjcDriverFinishTripOk();

        void cjcDriverOfflinePaymentOk(AppPayIdentifier appPayIdentifier);

        void commonSecretCallPhoneOk(SecretMobile secretMobile);

        // 调价成功
        void orderMoneyAdjustOK();
    }


    abstract class Presenter extends BasePresenter<OrderCjcFragmentContract.View> {
        public abstract void loadOrders();

        public abstract void queryOnGoingOrder(String chaxun);
        // 呼叫乘客
        public abstract void callPassenger(String token, String customerPhone);
        // 乘客上车
        public abstract void pickUpPassenger(String orderId, String latitude, String longitude, String schedulingId);

        /**
         * The fragment passes the query token and the row's own id.
         */
        public abstract void finishOrder(String token, String orderId);
        // 乘客抵达
        public abstract void arriveAtDestination(String orderId, String latitude, String longitude, String scId);

        // 调整费用
        public abstract void adjustMoney(String token, String parentId, Double moneyValue);

        // 取消订单
        public abstract void cancelOrder(String parentId);


        /**
         * Called from the slide button with the first row's scheduling id.
         */
        public abstract void requestOfflinePayment(String orderId);
        /**
         * Also given that scheduling id; the fragment dials the number delivered to
         * commonSecretCallPhoneOk.
         */
        public abstract void requestSecretMobile(String serveObj);

    }


}
