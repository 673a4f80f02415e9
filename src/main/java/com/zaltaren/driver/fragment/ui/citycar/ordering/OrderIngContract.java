package com.zaltaren.driver.fragment.ui.citycar.ordering;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.OnGoingOrder;

/**
 * Contract for the in-progress order screen. Callbacks with a parameter receive returned data, and
 * the others only signal that a step finished.
 */
public interface OrderIngContract {
    interface View extends BaseView {
        void cjcDriveGetOrderbyschidOk(OnGoingOrder data);

        void cjcDriverOfflinePaymentOk(AppPayIdentifier data);

        void cjcDriverStartTripOk();

        void cjcDriverFinishTripOk();

        void cjcDriverOrderArriveOk();

        void cjcDriverOrderUpCarOk();

        void cjcDriverOrderOnGoingOrderOk(OnGoingOrder data);

        void commonSecretCallPhoneOk(SecretMobile data);
    }


    /**
     * Trip steps take an order id, except finishTrip, which takes none. The phone and pay-type
     * arguments are passed as strings.
     */
    abstract class OrderIngPresenter extends BasePresenter<OrderIngContract.View> {
        public abstract void finishTrip();

        public abstract void startTrip(String orderId);

        public abstract void pickUp(String orderId, String phone);

        public abstract void offlinePayment(String orderId, String phone, String payType, String ticket);

        public abstract void arrive(String orderId);

        public abstract void getOnGoingOrder(String orderId, String phone);

        /**
         * passPhone and paType are passed alongside the order id and phone for the secret-number
         * call. The result comes back through commonSecretCallPhoneOk.
         */
        public abstract void callPassenger(String orderId, String phone, String passPhone, String paType);
        public abstract void getOrderById(String orderId);
        public abstract void upCar(String orderId);
    }
}
