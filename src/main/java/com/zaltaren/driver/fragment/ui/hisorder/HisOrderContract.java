package com.zaltaren.driver.fragment.ui.hisorder;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.KcNowOrder;

import java.util.List;

/**
 * Pairs the view callback that receives one page of history orders with the presenter request that
 * takes page, page size and query date. The presenter method is package-private and abstract, so
 * it is declared for implementations in this package.
 */
public interface HisOrderContract {
    interface View extends BaseView {
        void kOrderHisListOk(List<KcNowOrder> kcHisOrders);
    }

     static abstract class HisOrderPresenter extends BasePresenter<HisOrderContract.View> {
         abstract void requestOrderHistory(int page,int pageSize,String queryDate);
     }
}
