/*
 * Pairs the schedule list screen with its presenter: the presenter loads schedules for a token and
 * the yyyyMMdd date string that ScheduleActivity passes, and the view receives them through
 * listSuccess.
 */
package com.zaltaren.driver.activity.ui.schedule;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;

import java.util.List;

public interface ScheduleContract {
    interface View extends BaseView{
        void listSuccess(List<DriverScheduleBean> schedules);
    }
    abstract class SchedulePresenter extends BasePresenter<ScheduleContract.View>{
        abstract void loadSchedules(String token,String dateString);
    }
}
