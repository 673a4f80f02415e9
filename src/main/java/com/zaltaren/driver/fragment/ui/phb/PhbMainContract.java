/*
 * Pairs a presenter that loads promotion statistics with a view that receives them as a
 * MySpreadBean through driverMySpreadStatOK.
 */
package com.zaltaren.driver.fragment.ui.phb;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.MySpreadBean;

public interface PhbMainContract {
    interface View extends BaseView {
        void driverMySpreadStatOK(MySpreadBean mySpreadbean);
    }
    abstract class PhbMainPresenter extends BasePresenter<View> {
        abstract void loadSpreadStat();
    }
}
