/*
 * Defines the promotion earnings detail contract: the presenter loads pages of TokenInfo rows and
 * a total, and the view receives them through driverMySpreadListOK and driverMySpreadTotalmoneyOk.
 */
package com.zaltaren.driver.fragment.ui.phb;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.TokenInfo;

import java.util.List;

public interface PhbDetailContract {
    interface View extends BaseView {
        void driverMySpreadListOK(List<TokenInfo> history);
        void driverMySpreadTotalmoneyOk(String totalMoney);
    }
    abstract class SpreadDetailPresenter extends BasePresenter<View> {
        abstract void loadSpreadDetailPage(int pageIndex, int pageSize);
        abstract void loadSpreadDetail();
    }
}
