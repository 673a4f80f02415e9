/*
 * Declares the scheduling screen's view callbacks and the abstract presenter feeding them:
 * getDriverSort answers through cjcDriverGetDriverSortOk, getSortList through cjcDriverSortListOk
 * and getDriverLine through cjcDriverLineOk.
 */
package com.zaltaren.driver.fragment.ui.citycar.ckscheduling;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.zaltaren.driver.activity.data.model.citykc.SortList;

import java.util.List;

public interface CkSchedulingContract {
    interface View extends BaseView {
        void cjcDriverGetDriverSortOk(DriverWorkSort data);
        void cjcDriverLineOk(DriverNowLine data);
        void cjcDriverSortListOk(List<SortList> data);
    }
    abstract class SchedulingPresenter extends BasePresenter<CkSchedulingContract.View> {
        /**
         * Package-private, so outside this package these are reachable only through
         * SchedulingPresenterImpl, which overrides them as public.
         */
        abstract void getDriverSort();

        /**
         * pageNum, pageSize and queryDate are passed unchanged to the sort-list request.
         */
        abstract void getSortList(
                int pageNum,
                int pageSize,
                String queryDate);
        abstract void getDriverLine();
    }
}
