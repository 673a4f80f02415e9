package com.zaltaren.driver.activity.ui.schedule;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;

import java.util.HashMap;
import java.util.List;

public interface ScheduleUserContract {

    /**
     * Callbacks driven by the user presenter. refreshData follows a successful write so the screen
     * can reload.
     */
    interface View extends BaseView {

        void refreshData();

        void byIdSuccess(DriverScheduleBean bean);

        void listSuccess(List<CarUserInfo> list);

    }

    /**
     * The abstract methods have no modifier, so callers must be in this package.
     */
    abstract class UserPresenter extends BasePresenter<View> {

        abstract void loadScheduleById(String deviceNo,String pId);

        abstract void loadUserList(String deviceNo,String pId);

        abstract void addPassenger(HashMap<String,String> map);

        abstract void flowUpPassenger(String deviceNo,String id);

        abstract void payPassenger(String uId,String id);

        abstract void upCarPassenger(String uId,String id);

        abstract void  driverDepart(String deviceNo,String id);

        abstract void driverArrive(String deviceNo,String id);

    }
}
