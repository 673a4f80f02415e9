/*
 * Defines the pair used by the ongoing-order list: the presenter's loadMyGoingOrders fetches
 * orders by query token, and the view receives them through kOrderMyGoingOk.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.KcNowOrder;

import java.util.List;

public interface CarKcOrderContract {
    interface View extends BaseView {
        void kOrderMyGoingOk(List<KcNowOrder> history);
    }
    abstract class KcOrderPresenter extends BasePresenter<CarKcOrderContract.View> {
        abstract void loadMyGoingOrders(String queryToken);
    }
}
