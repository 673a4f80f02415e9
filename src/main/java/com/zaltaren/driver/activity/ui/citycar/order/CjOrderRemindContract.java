/*
 * Defines the MVP contract for the order-reminder screen: the presenter lists assigned orders and
 * accepts or declines one by id, and the View gets one callback per successful request. The
 * presenter methods are package-private, so only classes in this package can call them.
 */
package com.zaltaren.driver.activity.ui.citycar.order;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import java.util.List;

public interface CjOrderRemindContract {
    interface View extends BaseView {

        void cjcDriverOrderAssigendToMeOk(List<OrderAssignedToMe> orderAssignedToMeList);

        void cjcDriverOrderCanNotReceiveOk();

        void cjcDriverOrderReceiveOk();
    }

    abstract class CjOrderRemindPresenter extends BasePresenter<View> {

        abstract void fetchAssignedOrders();

        abstract void cannotReceiveOrder(String orderId);

        abstract  void receiveOrder(String orderId);

    }
}
