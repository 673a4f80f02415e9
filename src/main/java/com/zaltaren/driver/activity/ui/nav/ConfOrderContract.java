/*
 * Pairs the end-of-trip screen's two success callbacks with a presenter that submits the final
 * order fee and adds extra fees; in the activity, money receives the highway fee and money2 the
 * parking fee.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

public interface ConfOrderContract {

    interface View extends BaseView {

        void driverKOrderAddfeeOk();

        void kOrderArriveOk();

    }

    abstract class ConfOrderPresenter extends BasePresenter<View> {

        /**
         * 提交订单费用
         */
        abstract void submitOrderFee(String uid, String currentLat, String currentLong, String orderId, String dirveMlie, String trackId);

        /**
         * 添加行程费用
         */
        abstract void addOrderFee(String orderId, String money,String money2);

    }
}
