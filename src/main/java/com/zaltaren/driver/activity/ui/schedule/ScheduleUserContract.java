/*
 * Defines how the schedule-passenger screen and its presenter talk: the presenter runs requests
 * keyed by a token and a schedule or order id, and answers through the View's three callbacks,
 * delivering one schedule, a passenger list, or a signal to reload.
 */
package com.zaltaren.driver.activity.ui.schedule;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;

import java.util.HashMap;
import java.util.List;

public interface ScheduleUserContract {

    interface View extends BaseView {

        /**
         * Called after a successful state-changing request so the screen can fetch fresh data.
         */
        void refreshData();

        void byIdSuccess(DriverScheduleBean bean);

        void listSuccess(List<CarUserInfo> list);

    }

    /**
     * The presenter methods are package-private, so only callers in this package can start these
     * requests.
     */
    abstract class UserPresenter extends BasePresenter<View> {

        abstract void loadScheduleById(String token,String scheduleId);

        abstract void loadUserList(String token,String scheduleId);

        abstract void addPassenger(HashMap<String,String> map);

        abstract void flowUpPassenger(String token,String orderId);

        abstract void payPassenger(String token,String orderId);

        abstract void upCarPassenger(String token,String orderId);

        abstract void  driverDepart(String token,String scheduleId);

        abstract void driverArrive(String token,String scheduleId);

    }
}
