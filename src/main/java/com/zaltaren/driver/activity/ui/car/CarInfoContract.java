/*
 * Pairs the car-info presenter with its view: the presenter loads car details by carsn or submits
 * an application map, and the view receives the loaded CarInfo or an apply-success callback.
 */
package com.zaltaren.driver.activity.ui.car;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.CarInfo;

import java.util.HashMap;

public interface CarInfoContract {//协议

    abstract class CarInfoPresenterBase extends BasePresenter<View> {

        abstract void loadCarInfo(String carsn);

        abstract void applyCar(HashMap<String, Object> obj);

    }

    interface View extends BaseView {

        void carInfoSuccess(CarInfo context,boolean isCache);

        void applySuccess();

    }
}
