/*
 * Pairs a view that receives one page of rejected orders with a presenter base that fetches a page
 * by index and size; the fragment calls loadRejectList and the result comes back through
 * driverKOrderRejectListOK.
 */
package com.zaltaren.driver.fragment.ui.driver;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.RejectedOrder;

import java.util.List;

public interface OrderRejectContract {

  interface View extends BaseView {
    void driverKOrderRejectListOK(List<RejectedOrder> data);

  }

  abstract class OrderRejectPresenterBase extends BasePresenter<View> {

      abstract void loadRejectList(int pageIndex, int pageSize);

  }
}
