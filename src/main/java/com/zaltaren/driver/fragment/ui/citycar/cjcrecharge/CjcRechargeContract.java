/*
 * Contract pairing a recharge view, which receives driver base info and a monthly-rent payment
 * identifier, with an abstract presenter that declares the two requests producing them.
 */
package com.zaltaren.driver.fragment.ui.citycar.cjcrecharge;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;

public interface CjcRechargeContract {
    interface View extends BaseView{

        void baseinfoSuccess(DriverHomeInfo driverHomeInfo);

        void driverMonthlyRentPayOk(AppPayIdentifier payIdentifier);
    }

    abstract class RechargePresenter extends BasePresenter<CjcRechargeContract.View>{
        /**
         * 基本信息
         */
        public abstract void loadBaseinfo(String token);
        /**
         * 月租
         */
        public abstract void payMonthlyRent(String token, String platformId,String monthCount);

    }
}
