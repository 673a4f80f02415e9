/*
 * Pairs the presenter's three requests with the view's three success callbacks: getDriverInfo
 * answers through dispatchDriverInfoOK, getLineInfo through cjcDispathDriverGetLineInfoOK, and
 * createOrder through dispathCreateNewOrderOk. The presenter methods are package-private, so
 * callers and implementations must sit in this package.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;

import java.util.List;

public interface NewOrderFragmentContract {

    abstract class NewOrderPresenter extends BasePresenter<View> {
        abstract void getDriverInfo(String token);

        abstract void getLineInfo(String token, Long driverId);

        /**
         * The fragment passes a line's start and end fence ids as orginCityId and targetCityId.
         */
        abstract void createOrder(String token, Long driverId, String phone, Long lineId, Long orginCityId,
                                  String orginAddress, String orginLongitude, String orginLatitude,
                                  Long targetCityId, String targetAddress, String targetLongitude, String targetLatitude, Integer buyTicketNumber);
    }

    interface View extends BaseView {

        void cjcDispathDriverGetLineInfoOK(List<CjcLineInfo> data);

        void dispatchDriverInfoOK(List<DriverVO> data);

        void dispathCreateNewOrderOk();
    }
}
