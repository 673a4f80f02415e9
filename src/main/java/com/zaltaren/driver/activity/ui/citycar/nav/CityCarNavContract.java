/*
 * Defines the MVP contract for the city-car navigation screen. Each abstract presenter call starts
 * one server request. On success, the matching View callback reports back to the screen.
 * BasePresenter<View> ties every presenter of this kind to this View type.
 */
package com.zaltaren.driver.activity.ui.citycar.nav;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;

public interface CityCarNavContract {
    interface View extends BaseView {
        void commonSecretCallPhoneOk(SecretMobile secretMobile);

        void driverUpdateCallingOk();

        void cjcDriverOrderArriveOk();

        void cjcDriverOrderUpCarOk();

    }

    abstract class CityCarNavPresenter extends BasePresenter<View> {
        public abstract void commonSecretCallPhone(String token, String passengerMobile);

        public abstract void driverUpdateCalling(String token, String mobile, String orderId);

        public abstract void cjcDriverOrderArrive(String orderId, String latitude, String longitude, String schedulingId);

        public abstract void cjcDriverOrderUpCar(String orderId, String latitude, String longitude, String schedulingId);

    }
}
