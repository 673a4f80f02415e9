/*
 * Presenter for the trip screen of the fragment: it sends money adjustment, masked calling, trip
 * start and finish, pickup, arrival, cancel, order lookups and offline payment requests through
 * DataManager. Each method follows the same shape as the schedule presenter: one request,
 * lifecycle binding to both DESTROY events, and a CommonSubscriber whose onNext calls one view
 * callback. Most methods take the token from CommonUtils.getQueryToken() rather than from a
 * parameter. The two trip-state calls also read a GPS position at call time and send the caller's
 * token argument last. No fields are declared here; all shared state is the inherited mView.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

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

/**
 * Unlike the schedule presenter, these overrides are public.
 */
public class OrderCjcFragmentPresenter extends OrderCjcFragmentContract.Presenter {
    @Override
    public void adjustMoney(String token, String reason, Double amount) {
        // reason and amount go to DataManager as given; amount is a boxed Double, so a null is
        // passed on as is.
        addSubscribe(DataManager.getInstance().orderMoneyAdjust(token,reason,amount)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            // The view gets only the signal, no data, on success.
                            OrderCjcFragmentPresenter.this.mView.orderMoneyAdjustOK();
                        }else {
                            OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void callPassenger(String token, String ordersn) {
        // handleCode() sits before the lifecycle bindings, so the subscriber receives a
        // SecretMobile and never a coded wrapper.
        addSubscribe(DataManager.getInstance().commonSecretCallPhone(token,ordersn)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<SecretMobile>(mView) {
                    @Override
                    public void onNext(SecretMobile secretMobile) {
                        // The SecretMobile is forwarded unchanged.
                        OrderCjcFragmentPresenter.this.mView.commonSecretCallPhoneOk(secretMobile);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void requestSecretMobile(String token) {
        // The position is read once, synchronously, when the method is called. locationInfo is
        // used without a null check, so a null from getLocation() throws NullPointerException
        // before any request is sent.
        LocationInfo locationInfo = GpsUtils.getLocation();
        // Sends the finish-trip request. The argument order is: query token, longitude, latitude,
        // then the scheduling id last. Code 200 calls cjcDriverFinishTripOk().
        addSubscribe(DataManager.getInstance().cjcDriverFinishTrip(CommonUtils.getQueryToken(),locationInfo.getLongitude(),locationInfo.getLatitude(),token)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            // Only a code equal to RESULT_CODE_SUCCEED reaches this callback;
                            // other codes go to mView.onError.
                            OrderCjcFragmentPresenter.this.mView.cjcDriverFinishTripOk();
                        }else {
                            OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void requestOfflinePayment(String token) {
        // Same snapshot rule as above: a null location fails here, before the request is built.
        LocationInfo locationInfo = GpsUtils.getLocation();
        // The argument order matches the finish request: query token, longitude, latitude, then
        // the caller's token parameter last.
        addSubscribe(DataManager.getInstance().cjcDriverStartTrip(CommonUtils.getQueryToken(),locationInfo.getLongitude(),locationInfo.getLatitude(),token)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                    @Override
                    public void onNext(BaseCodeBeen result) {
                        if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                            // The start-trip callback fires only on the success code; other codes
                            // go to mView.onError with the server's message.
                            OrderCjcFragmentPresenter.this.mView.cjcDriverStartTripOk();
                        }else {
                            OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void loadOrders() {
        // There is no parameter; the only input is the query token read at call time.
        addSubscribe(DataManager.getInstance().cjcDriverOrderOnGoingOrder(CommonUtils.getQueryToken())
            .compose(RxUtil.handleCode())
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<OnGoingOrder>(mView) {
                @Override
                public void onNext(OnGoingOrder onGoingOrder) {
                // The OnGoingOrder is handed over as delivered, with no null check here.
                OrderCjcFragmentPresenter.this.mView.cjcDriverOrderOnGoingOrderOk(onGoingOrder);
                }
                @Override
                public void onError(Throwable e) {
                super.onError(e);
                }
            })
        );
    }

    @Override
    public void pickUpPassenger(String orderNo, String startLocation, String slng, String address) {
        // The query token comes first, then orderNo, startLocation, slng and address in the
        // caller's order, unchecked.
        addSubscribe(DataManager.getInstance().cjcDriverOrderUpCar(CommonUtils.getQueryToken(), orderNo, startLocation,slng,address)
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                @Override
                public void onNext(BaseCodeBeen result) {
                    if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                        // Pickup success carries no payload to the view.
                        OrderCjcFragmentPresenter.this.mView.cjcDriverOrderUpCarOk();
                    }else {
                        OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            })
        );
    }

    @Override
    public void arriveAtDestination(String orderNo,String endLocation,String elng,String address) {
        // Mirrors the pickup call with endLocation, elng and address in the same positions.
        addSubscribe(DataManager.getInstance().cjcDriverOrderArrive(CommonUtils.getQueryToken(), orderNo, endLocation,elng,address)
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                @Override
                public void onNext(BaseCodeBeen result) {
                    if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                        // Arrival success carries no payload to the view.
                        OrderCjcFragmentPresenter.this.mView.cjcDriverOrderArriveOk();
                    }else {
                        OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            })
        );
    }

    @Override
    public void cancelOrder(String orderNo) {
        // Only the query token and orderNo are sent.
        addSubscribe(DataManager.getInstance().cjcDriveOrderCancelSm(CommonUtils.getQueryToken(), orderNo)
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView){
                @Override
                public void onNext(BaseCodeBeen result) {
                    if (result.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED){
                        OrderCjcFragmentPresenter.this.mView.cjcDriverOrderArriveOk();
                    }else {
                        OrderCjcFragmentPresenter.this.mView.onError(result.getCode(),result.getMessage());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            })
        );
    }

    @Override
    public void queryOnGoingOrder(String tripno) {
        // tripno is the single id sent. The result type is the same OnGoingOrder as in loadOrders,
        // but it arrives through a different view callback, so the view can tell which request
        // answered.
        addSubscribe(DataManager.getInstance().cjcDriveGetOrderbyschid(CommonUtils.getQueryToken(),tripno)
            .compose(RxUtil.handleCode())
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<OnGoingOrder>(mView) {
                @Override
                public void onNext(OnGoingOrder onGoingOrder) {
                // The lookup result is forwarded unchanged.
                OrderCjcFragmentPresenter.this.mView.cjcDriveGetOrderbyschidOk(onGoingOrder);
                }
                @Override
                public void onError(Throwable e) {
                super.onError(e);
                }
            })
        );
    }

    @Override
    public void finishOrder(String token, String ordersn) {
        // Here the token is the caller's parameter, not the query token. handleCode() makes the
        // subscriber receive an AppPayIdentifier directly.
        addSubscribe(DataManager.getInstance().cjcDriverOfflinePayment(token,ordersn)
            .compose(RxUtil.handleCode())
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
            .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
            .subscribeWith(new CommonSubscriber<AppPayIdentifier>(mView) {
                @Override
                public void onNext(AppPayIdentifier payIdentifier) {
                // The AppPayIdentifier is passed to the view untouched.
                OrderCjcFragmentPresenter.this.mView.cjcDriverOfflinePaymentOk(payIdentifier);
                }
                // Errors fall through to CommonSubscriber's handling, the same as every other
                // chain in this class.
                @Override
                public void onError(Throwable e) {
                super.onError(e);
                }
            })
        );
    }
}
