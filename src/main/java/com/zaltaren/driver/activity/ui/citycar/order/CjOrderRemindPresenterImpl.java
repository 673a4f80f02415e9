/*
 * Implements the order-reminder presenter with three DataManager requests. Each request is
 * registered through addSubscribe and ended when the view's lifecycle subject emits an activity or
 * fragment DESTROY event. The list request sends the current GPS position and passes its result
 * through RxUtil.handleCode. Accept and decline send only the token and order id, and check
 * RESULT_CODE_SUCCEED themselves. A successful accept or decline calls back into the activity,
 * which refreshes the list.
 */
package com.zaltaren.driver.activity.ui.citycar.order;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.RxLifecycle;

import java.util.List;

public class CjOrderRemindPresenterImpl extends CjOrderRemindContract.CjOrderRemindPresenter {

    @Override
    void  fetchAssignedOrders() {
        // The location is read once per call, so each refresh sends the position at that moment;
        // getLocation has to return a LocationInfo because it is dereferenced right away.
        LocationInfo locationInfo = GpsUtils.getLocation();
        addSubscribe(DataManager.getInstance()
                .cjcDriverOrderAssigendToMe(CommonUtils.getQueryToken(),locationInfo.getLatitude(),locationInfo.getLongitude())
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<OrderAssignedToMe>>(mView) {
                    @Override
                    public void onNext(List<OrderAssignedToMe> en) {
                         // The list goes to the view as received; the view decides whether to
                         // close the screen or show the list.
                         CjOrderRemindPresenterImpl.this.mView.cjcDriverOrderAssigendToMeOk(en);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures fall back to CommonSubscriber's handling, so the view gets no
                        // list callback for this request.
                        super.onError(e);
                    }
                }));
    }

     @Override
     void receiveOrder(String orderId) {
         // Accepting reads the token from CommonUtils.getQueryToken; a code other than
         // RESULT_CODE_SUCCEED goes to the view's onError with the server message instead of
         // triggering a refresh.
         addSubscribe(DataManager.getInstance()
                 .cjcDriverOrderReceive(CommonUtils.getQueryToken(),orderId)
                 .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                 .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                 .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                     @Override
                     public void onNext(BaseCodeBeen en) {
						if (en.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CjOrderRemindPresenterImpl.this.mView.cjcDriverOrderReceiveOk();
                        } else {
                            CjOrderRemindPresenterImpl.this.mView.onError(en.getCode(), en.getMessage());
                        }
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                     }
                 }));

     }


     @Override
     void cannotReceiveOrder(String orderId) {
         // Declining mirrors receiveOrder and differs only in the endpoint and the success
         // callback.
         addSubscribe(DataManager.getInstance()
                 .cjcDriverOrderCanNotReceive(CommonUtils.getQueryToken(),orderId)
                 .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                 .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                 .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                     @Override
                     public void onNext(BaseCodeBeen en) {
                         if (en.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                             //刷新列表
                             CjOrderRemindPresenterImpl.this.mView.cjcDriverOrderCanNotReceiveOk();
                         } else {
                             CjOrderRemindPresenterImpl.this.mView.onError(en.getCode(), en.getMessage());
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                     }
                 }));

     }

}
