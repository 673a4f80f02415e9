/*
 * MVP contract for the two-tab driver home screen. The view gets one callback for the driver's
 * base info and one for today's order and income figures. The presenter base declares the two
 * token-based requests whose results arrive through those callbacks.
 */
package com.zaltaren.driver.activity.ui.main;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;

public interface CityMainTwoContract {

    //视图操作接口
    interface View extends BaseView {

        //首页基本数据获取成功
        void baseinfoSuccess(DriverHomeInfo driverHomeInfo);

        void cjcDriverGetTodayDataOk(DriverTodayData todayData);
    }

    abstract class CityMainTwoPresenterBase extends BasePresenter<CityMainTwoContract.View> {

        abstract void requestBaseInfo(String token);

        /**
         * Its result reaches the view through cjcDriverGetTodayDataOk.
         */
        abstract void requestTodayData(String queryToken);
    }
}
