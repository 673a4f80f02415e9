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
     * Trip steps take the scheduling id, row steps the order id; upcar and arrive take latitude,
     * longitude and the row's scheduling id as strings.
     */
    abstract class OrderIngPresenter extends BasePresenter<OrderIngContract.View> {
        public abstract void finishTrip(String schedulingId);

        public abstract void startTrip(String schedulingId);

        public abstract void orderUpCar(String orderId, String lat, String lng, String schedulingId);

        public abstract void orderArrive(String orderId, String lat, String lng, String schedulingId);

        public abstract void cancelScheduling(String orderId);

        public abstract void offlinePayment(String token, String orderId);

        /**
         * Asks for a masked number for the passenger's phone. The result comes back through
         * commonSecretCallPhoneOk.
         */
        public abstract void secretCallPhone(String token, String passengerPhone);
        public abstract void loadOrderBySchedulingId(String schedulingId);
        public abstract void loadOnGoingOrder();
    }
}
