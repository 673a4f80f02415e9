/*
 * Defines both sides of the intercity home screen. View lists the callbacks that CityMainActivity
 * implements to show results. CityMainPresenterBase lists the token-based loads and the two
 * actions that send the driver's position.
 */
package com.zaltaren.driver.activity.ui.main;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;

/**
 * 城际主页契约类
 *
 */
public interface CityMainContract {

    interface View extends BaseView {
        void baseinfoSuccess(DriverHomeInfo driverHomeInfo);

        void cjcDriverGetDriverSortOk(DriverWorkSort driverWorkSort);

        void cjcGoToWorkOk();

        void cjcGoOffWorkOk();

        void cjcDriverGetTodayDataOk(DriverTodayData todayData);
        void cjcDriverLineOk(DriverNowLine driverNowLine);
    }

    abstract class CityMainPresenterBase extends BasePresenter<View> {

        abstract void loadHomeInfo(String token);

        abstract void loadTodayData(String token);

        abstract void loadDriverSort(String token);

        abstract void loadDriverLine(String token);

        /**
         * Latitude and longitude are passed as strings, in the form the activity reads them from
         * LocationInfo.
         */
        abstract void startOrdering(String  token, String lat, String lng);

        abstract void reportDriverLocation(String  token, String lat, String lng);

    }
}
