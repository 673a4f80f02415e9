/*
 * Sends the driver's ride-stage actions to the server through DataManager and reports each result
 * to the bound view. Each method builds one Rx request, hands it to addSubscribe, and ties it to
 * the view's lifecycle subject so it stops on either an activity or a fragment DESTROY. Requests
 * that go through handleCode deliver a typed payload (OnGoingOrder, SecretMobile,
 * AppPayIdentifier) straight to a view callback. The rest receive a BaseCodeBeen and check its
 * code themselves, choosing between a success callback and mView.onError(code, message). startTrip
 * and finishTrip read the position from GpsUtils, while orderArrive and orderUpCar take it from
 * the caller; nothing here enforces an order between these calls.
 */
package com.zaltaren.driver.fragment.ui.citycar.ordering;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.OnGoingOrder;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class OrderIngPresenterImpl extends OrderIngContract.OrderIngPresenter {

    /**
     * 获取当前订单
     */
    @Override
    public void loadOnGoingOrder() {
        // The query token is read at call time. The two bindUntilEvent steps end the request when
        // the lifecycle subject emits either an activity DESTROY or a fragment DESTROY, so
        // whichever comes first stops callbacks to a view that is going away.
        addSubscribe(DataManager.getInstance().cjcDriverOrderOnGoingOrder(CommonUtils.getQueryToken())
                .compose(RxUtil.<OnGoingOrder>handleCode()).compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<OnGoingOrder>(mView) {
                    @Override
                    public void onNext(OnGoingOrder o) {
                        // Because this chain passes through handleCode, onNext gets the
                        // OnGoingOrder itself rather than a code wrapper, and hands it to the view
                        // unchanged.
                        mView.cjcDriverOrderOnGoingOrderOk(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are left to CommonSubscriber's own handling; nothing
                        // specific to this request is done.
                        super.onError(e);
                    }
                }));
    }

    /**
     * 拨打订单电话
     *
     * @param orderId 订单id
     * @param call    呼叫类型
     */
    @Override
    public void secretCallPhone(String orderId, String call) {
        // orderId and the call type are forwarded as given, and no query token is sent with this
        // request.
        addSubscribe(DataManager.getInstance().commonSecretCallPhone(orderId, call)
                .compose(RxUtil.<SecretMobile>handleCode()).compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<SecretMobile>(mView) {
                    @Override
                    public void onNext(SecretMobile o) {
                        mView.commonSecretCallPhoneOk(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 完成行程
     */
    @Override
    public void finishTrip(String orderId) {
        // The location is read once, when the trip is finished, and is the position the server
        // receives for it.
        LocationInfo info = GpsUtils.getLocation();
        // Argument order here is longitude, then latitude, then order id, whereas orderArrive and
        // orderUpCar pass the order id first and latitude before longitude.
        addSubscribe(DataManager.getInstance().cjcDriverFinishTrip(CommonUtils.getQueryToken(), info.getLongitude(), info.getLatitude(), orderId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        // This chain skips handleCode, so the raw BaseCodeBeen arrives here. Only
                        // RESULT_CODE_SUCCEED fires the success callback; any other code goes to
                        // mView.onError along with the server's message.
                        if (o.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            mView.cjcDriverFinishTripOk();
                        } else {
                            mView.onError(o.getCode(), o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 开始行程
     */
    @Override
    public void startTrip(String orderID) {
        // Same pattern as finishTrip: the current location is read once when the trip starts and
        // sent with the query token and order id.
        LocationInfo info = GpsUtils.getLocation();
        addSubscribe(DataManager.getInstance().cjcDriverStartTrip(CommonUtils.getQueryToken(), info.getLongitude(), info.getLatitude(), orderID)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            mView.cjcDriverStartTripOk();
                        } else {
                            mView.onError(o.getCode(), o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 到达上车地
     */
    @Override
    public void orderArrive(String orderId, String lat, String lng, String schedulingId) {
        // Unlike start and finish, the caller supplies the coordinates and scheduling id here as
        // strings.
        addSubscribe(DataManager.getInstance().cjcDriverOrderArrive(CommonUtils.getQueryToken(), orderId, lat, lng, schedulingId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            mView.cjcDriverOrderArriveOk();
                        } else {
                            mView.onError(o.getCode(), o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 载上乘客
     */
    @Override
    public void orderUpCar(String orderId, String lat, String lng, String schedulingId) {
        // Same pattern as orderArrive: the caller's lat, lng and schedulingId are forwarded, and
        // the returned code decides between cjcDriverOrderUpCarOk and mView.onError.
        addSubscribe(DataManager.getInstance().cjcDriverOrderUpCar(CommonUtils.getQueryToken(), orderId, lat, lng, schedulingId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            mView.cjcDriverOrderUpCarOk();
                        } else {
                            mView.onError(o.getCode(), o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 根据发车时间段ID获取当前订单
     *
     * @param schedulingId 发车时间段ID
     */
    @Override
    public void loadOrderBySchedulingId(String schedulingId) {
        // Fetches the order tied to one scheduling id. Its result goes to
        // cjcDriveGetOrderbyschidOk, a different callback from the one loadOnGoingOrder uses.
        addSubscribe(DataManager.getInstance().cjcDriveGetOrderbyschid(CommonUtils.getQueryToken(), schedulingId)
                .compose(RxUtil.<OnGoingOrder>handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<OnGoingOrder>(mView) {
                    @Override
                    public void onNext(OnGoingOrder o) {
                        mView.cjcDriveGetOrderbyschidOk(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 取消发车时间段
     *
     * @param schedulingId 发车时间段ID
     */
    @Override
    public void cancelScheduling(String schedulingId) {
        addSubscribe(DataManager.getInstance().cjcDriveOrderCancelSm(CommonUtils.getQueryToken(), schedulingId)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen o) {
                        if (o.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            // Success is reported through cjcDriverOrderArriveOk, the callback
                            // orderArrive also uses, so any view logic in that callback runs for
                            // both results.
                            mView.cjcDriverOrderArriveOk();
                        } else {
                            mView.onError(o.getCode(), o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 线下收款
     */
    @Override
    public void offlinePayment(String token, String orderId) {
        // Unlike the other methods, this one takes the token from the caller instead of
        // CommonUtils.getQueryToken().
        addSubscribe(DataManager.getInstance().cjcDriverOfflinePayment(token, orderId)
                .compose(RxUtil.<AppPayIdentifier>handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<AppPayIdentifier>(mView) {
                    @Override
                    public void onNext(AppPayIdentifier o) {
                        mView.cjcDriverOfflinePaymentOk(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}
