/*
 * MVP contract for the driver navigation screen. It pairs an abstract presenter, bound to this
 * View type, with a View of result callbacks. Presenter requests carry order ids, coordinates as
 * strings, fee amounts and cost keys.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;

import java.util.List;

public interface DriverNavContract {


    /**
     * Ten request methods; all coordinates and amounts are passed as strings.
     */
    abstract class DriverNavPresenter extends BasePresenter<DriverNavContract.View>{

        abstract void requestSecretMobile(String orderId);

        /**
         * This request and requestCanNotReceive take the token explicitly; the others do not.
         */
        abstract void requestUpCar(String token, String lat, String lng, String orderId);

        abstract void requestAddFee(String orderId, String highspeedMoney, String parkMoney);

        abstract void requestArrive(String serviceId, String destinationLat, String destinationLng, String addKey, String additionalServiceFeeKey, String preCostDictKey);

        abstract void loadMessages(String orderId);

        abstract void requestConfirmCost(String orderId, String distance, String lat, String lng);

        abstract void requestConfirmPickup(String orderId, String lat, String lng);

        abstract void requestUpdateCalling(String lat, String lng, String operationType);

        abstract void requestConfirmArrivalPickUp(String arrivalLat, String arrivalLng, String costDictKey);

        abstract void requestCanNotReceive(String token, String orderId, String reason);
    }

    /**
     * Callbacks for results. Most take no data; the exceptions are the SecretMobile, the
     * NavMessage list and the KcNowOrder payloads.
     */
    interface View extends BaseView {
        void commonSecretMobileOK(SecretMobile res);

        void kOrderUpCarOk();

        void driverKOrderAddfeeOk();

        void kOrderArriveOk();

        void driverKOrderConfirmPickupOk();

        void driverUpdateCallingOk();

        void dialogueGetMessageOk(List<NavMessage> data);

        void driverKOrderConfirmArrivalPickUpPointOk();

        void kOrderCanNotReceiveOk();

        /**
         * The only callback here that hands back an order object.
         */
        void driverKOrderConfirmCostOk(KcNowOrder data);
    }
}
