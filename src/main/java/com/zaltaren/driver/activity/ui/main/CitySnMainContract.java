/*
 * Declares the MVP contract for the main screen. It pairs an abstract presenter, typed to this
 * contract's View, that has four operations taking string arguments, with a View extending
 * BaseView that has four callbacks. Two of those callbacks deliver DriverHomeInfo or
 * DriverTodayData results.
 */
package com.zaltaren.driver.activity.ui.main;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;

public interface CitySnMainContract {
  /**
   * The abstract methods are package-private, so only a presenter in this package can implement
   * them.
   */
  public static abstract class CitySnMainPresenter extends BasePresenter<View> {
    abstract void loadHomeInfo(String value);
    
    abstract void goToWork(String first, String second, String third);
    
    abstract void loadTodayData(String value);
    
    abstract void goOffWork(String first, String second, String third);
  }
  
  /**
   * Inside this contract, the name View means this interface and not android.view.View.
   */
  public static interface View extends BaseView {
    void baseinfoSuccess(DriverHomeInfo info);
    
    void cjcGoToWorkOk();
    
    void cjcGoOffWorkOk();
    
    void cjcDriverGetTodayDataOk(DriverTodayData data);
  }
}
