package com.zaltaren.driver.fragment.ui.dispatch;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import java.util.List;

/**
 * MVP contract between CjcFragment and its presenter.
 */
public interface CjcFragmentContract {

    interface View extends BaseView {

        /**
         * Callbacks from the presenter to the fragment.
         */
        void cjcDispathQueryOrderOK(List<OrderAssignedToMe> orderList); //查询成功
        void dispatchDriverInfoOK(List<DriverVO> obj); //查询司机信息成功
        void dispathOrderCanelOK(); //取消订单OK
    }

    /**
     * orderState is the tab value. driverId and passengerTel are null when no filter applies, and
     * date is a yyyyMMdd string.
     */
    abstract class BaseCjcPresenter extends BasePresenter<CjcFragmentContract.View> {

        /**
         * 查询订单
         *
         * @param token
         * @param orderState  订单状态
         * @param driverId    司机ID
         * @param passengerTel 乘客电话
         */
        abstract void queryOrders(String token, int orderState, String driverId, String passengerTel, String date, int page, int size);

        /**
         * 查询司机信息
         *
         * @param token
         */
        abstract void queryDriverInfo(String token);

        /**
         * 取消订单
         * @param token
         * @param orderId
         */
        abstract void cancelOrder(String token,String orderId);
    }
}
