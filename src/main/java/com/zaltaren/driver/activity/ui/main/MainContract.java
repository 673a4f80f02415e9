/*
 * Pairs the main screen's view callbacks with the abstract presenter requests that trigger them. A
 * presenter extends MainPresenter, a BasePresenter typed to this View, and reports each finished
 * work-state change or base-info load through the matching View method.
 */
package com.zaltaren.driver.activity.ui.main;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;

public interface MainContract {
    interface View extends BaseView {
        void kGoToWorkOk();

        void kSuspEndWorkOk();

        void kGoOffWorkOk();

        void kContinueWorkOk();

        void baseinfoSuccess(DriverHomeInfo info);

        void logoutSuccess();

    }

    abstract class MainPresenter extends BasePresenter<View> {

        /**
         * Arguments are ordered version, token, userId, unlike CityMainPresenter.startOrdering,
         * which takes userId first.
         */
        abstract void goToWork(String version, String token, String userId);

        abstract void suspendWork(String token);

        abstract void continueWork(String version, String token, String userId);

        abstract void goOffWork(String version, String token, String userId);

        abstract void loadTodayData(String token);

        /**
         * 退出登录
         */
        abstract void logout();
    }
}
