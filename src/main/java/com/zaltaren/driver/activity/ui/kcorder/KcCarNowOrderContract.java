/*
 * MVP contract for an order offer. The presenter sends an accept by order id, or a refusal with a
 * token, order id and reason text, and the view is told when each succeeds.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;

public interface KcCarNowOrderContract {

        interface View extends BaseView {

                void kOrderReceiveOk();

                void kOrderCanNotReceiveOk();

        }

        abstract class KcCarNowOrderBasePresenter extends BasePresenter<View> {
                abstract void receiveOrder(String orderId);

                abstract void cannotReceiveOrder(String token, String orderId, String reason);
        }

}
