/*
 * Declares the two round trips of the online-duration screen: a paged list of records fetched by
 * index and size, and a monthly summary fetched by a date string, each answered through its own
 * view callback.
 */
package com.zaltaren.driver.fragment.ui.driver;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.fragment.data.ContractInfo;

import java.util.List;

public interface TimeRewardContract {

  interface View extends BaseView {
    void driverOnlineDurationListOk(List<CashRecord> data);

    void driverOnlineDurationmonthOk(ContractInfo data);

  }

  abstract class TimeRewardPresenterBase extends BasePresenter<View> {
      abstract void loadOnlineDurationList(int pageIndex, int pageSize);

      abstract void loadMonthlyOnlineDuration(String date);

  }
}
