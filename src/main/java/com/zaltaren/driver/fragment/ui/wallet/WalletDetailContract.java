/*
 * Defines the link between the balance detail screen and its presenter. The presenter loads a page
 * by number and size, and the view receives that page through driverBalanceDetailOk.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.BalanceDetailBean;

import java.util.List;

public interface WalletDetailContract {

    interface View extends BaseView {
        void driverBalanceDetailOk(List<BalanceDetailBean> bean);
    }

    abstract class DetailPresenter extends BasePresenter<WalletDetailContract.View> {
        abstract void loadPage(int page, int pageSize);
    }

}
