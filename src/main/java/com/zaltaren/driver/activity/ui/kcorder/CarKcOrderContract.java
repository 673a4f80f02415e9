/*
 * MVP contract for the live-order switch: the presenter offers start and pause requests, and the
 * view gets a success callback for each.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

public interface CarKcOrderContract {

    interface View extends BaseView{

        //恢复接单；
        void kContinueWorkOk();
        //暂停接单；
        void kSuspEndWorkOk();


    }

    abstract class CarKcOrderBasePresenter extends BasePresenter<View> {

        abstract void continueWork();
        abstract void suspendEndWork();

    }

}
