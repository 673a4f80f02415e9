/*
 * Defines the link between the cash detail screen and its presenter. The presenter loads a page by
 * number and size, and the view receives that page through driverCashDetailOk.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.CashDetailBean;

import java.util.List;

public interface WalletCashContract {

    interface View extends BaseView {
        void driverCashDetailOk(List<CashDetailBean> bean);
    }

    abstract class CashPresenter extends BasePresenter<View> {
        abstract void loadPage(int page, int pageSize);
    }

}
