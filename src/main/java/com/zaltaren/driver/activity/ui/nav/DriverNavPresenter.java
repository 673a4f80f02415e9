/*
 * Issues the order requests of the navigation screen and the message and secret-mobile lookups,
 * reporting each outcome to the view through a matching callback. Every request comes from
 * DataManager, is cut off when the view's lifecycle subject emits an activity or fragment DESTROY,
 * and is registered with addSubscribe. Requests without RxUtil.handleCode() receive a BaseCodeBeen
 * and compare its code with CommonSubscriber.RESULT_CODE_SUCCEED themselves; the others receive
 * their payload directly. Several methods skip CommonSubscriber's error handling and pass fixed
 * codes to the view's onError instead.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

/**
 * Each method returns as soon as the request is subscribed; results arrive later through the mView
 * callbacks.
 */
public class DriverNavPresenter extends DriverNavContract.DriverNavPresenter {
    @Override
    void requestArrive(String orderId, String fromStatus, String longitude, String latitude, String jdAddress,
                       String jdTime) {
        // fromStatus and jdTime are passed straight through to kOrderArrive, and the presenter
        // does not check them. Stream failures go to CommonSubscriber's handling via
        // super.onError.
        this.addSubscribe(DataManager.getInstance()
                .kOrderArrive(orderId, fromStatus, longitude, latitude, jdAddress, jdTime)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        // Only an exact match with RESULT_CODE_SUCCEED triggers kOrderArriveOk;
                        // any other code is passed to the view's onError unchanged, with the
                        // server message.
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.kOrderArriveOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    void requestUpCar(String orderId, String longitude, String latitude, String jdAddress) {
        // Error reporting differs here from the neighbouring order requests. Besides the 91008
        // remapping, a stream failure never reaches CommonSubscriber.onError. It is reported as
        // code 910001 with the exception's message, so server rejections and stream failures reach
        // the same view onError with different codes.
        this.addSubscribe(DataManager.getInstance()
                .kOrderUpCar(orderId, longitude, latitude, jdAddress)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.kOrderUpCarOk();
                        } else if (baseCodeBeen.getCode() == 91008) {
                            // the server's 91008 is reported to the view as 910002
                            DriverNavPresenter.this.mView.onError(910002, baseCodeBeen.getMessage());
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() is null for an exception built without a message, and
                        // that null is passed to the view as is.
                        DriverNavPresenter.this.mView.onError(910001, e.getMessage());
                    }
                }));
    }

    @Override
    void loadMessages(String orderId) {
        // Same history request as the chat presenter's loadMessages, but the list is delivered
        // through this view's dialogueGetMessageOk.
        this.addSubscribe(DataManager.getInstance()
                .dialogueGetMessage("2", orderId, CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<NavMessage>>(this.mView) {
                    @Override
                    public void onNext(List<NavMessage> jsonObjs) {
                        DriverNavPresenter.this.mView.dialogueGetMessageOk(jsonObjs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    void requestUpdateCalling(String orderId, String specialServiceType, String customerMobile) {
        // Like the arrive and boarding requests, this one sends no query token. Only the dialogue,
        // fee, arrival-pickup, pickup and cost calls fetch CommonUtils.getQueryToken().
        this.addSubscribe(DataManager.getInstance()
                .driverUpdateCalling(orderId, specialServiceType, customerMobile)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.driverUpdateCallingOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left to CommonSubscriber; driverUpdateCallingOk runs
                        // only on a success code.
                        super.onError(e);
                    }
                }));
    }

    @Override
    void requestCanNotReceive(String orderId, String jdAddress, String specialServiceType) {
        // The position is read from GpsUtils when this method runs, not taken from the caller.
        // Latitude is passed before longitude here, whereas the arrive and boarding calls take
        // longitude first.
        LocationInfo locationInfo = GpsUtils.getLocation();
        this.addSubscribe(DataManager.getInstance()
                .kOrderCanNotReceive(orderId, locationInfo.getLatitude(), locationInfo.getLongitude(), jdAddress, specialServiceType)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        // kOrderCanNotReceiveOk is called on success, after a non-success code has
                        // been reported, and after a stream failure. The view gets it on each
                        // outcome that reaches this subscriber, so it does not by itself mean the
                        // server accepted the request.
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.kOrderCanNotReceiveOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                            DriverNavPresenter.this.mView.kOrderCanNotReceiveOk();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DriverNavPresenter.this.mView.kOrderCanNotReceiveOk();
                    }
                }));
    }

    @Override
    void requestAddFee(String jdAddress, String ls, String orderId) {
        // The token is fetched at call time and leads the argument list; ls and the other
        // arguments are forwarded without interpretation.
        this.addSubscribe(DataManager.getInstance()
                .driverKOrderAddfee(CommonUtils.getQueryToken(), jdAddress, ls, orderId)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.driverKOrderAddfeeOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    void requestConfirmArrivalPickUp(String jdAddress, String specialServiceType, String orderId) {
        this.addSubscribe(DataManager.getInstance()
                .driverKOrderConfirmArrivalPickUpPoint(CommonUtils.getQueryToken(), jdAddress, specialServiceType, orderId)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.driverKOrderConfirmArrivalPickUpPointOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream failure is reported as code 1111 with the exception's message
                        // and does not go through CommonSubscriber.onError. requestConfirmPickup
                        // uses the same code, so the code alone does not say which of the two
                        // requests failed.
                        DriverNavPresenter.this.mView.onError(1111, e.getMessage());
                    }
                }));
    }

    @Override
    void requestSecretMobile(final String orderId) {
        this.addSubscribe(DataManager.getInstance()
                .commonSecretMobile(orderId)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<SecretMobile>(this.mView) {
                    @Override
                    public void onNext(SecretMobile result) {
                        DriverNavPresenter.this.mView.commonSecretMobileOK(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still calls commonSecretMobileOK, with null, so the
                        // view's callback must treat a null SecretMobile as the failure case.
                        DriverNavPresenter.this.mView.commonSecretMobileOK(null);
                    }
                }));
    }

    @Override
    void requestConfirmCost(String ls, String orderId, String orderFee, String advanceFee) {
        // Unlike the other order requests, this one goes through RxUtil.handleCode(), so onNext
        // receives the KcNowOrder payload rather than a code to check.
        this.addSubscribe(DataManager.getInstance()
                .driverKOrderConfirmCost(CommonUtils.getQueryToken(), ls, orderId, orderFee, advanceFee)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<KcNowOrder>(this.mView) {
                    @Override
                    public void onNext(KcNowOrder orderBaseCodeResultJsonObject) {
                        DriverNavPresenter.this.mView.driverKOrderConfirmCostOk(orderBaseCodeResultJsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error reaching this subscriber is reported as code 4040 with the
                        // exception message; CommonSubscriber's own handling does not run.
                        DriverNavPresenter.this.mView.onError(4040, e.getMessage());
                    }
                }));
    }

    @Override
    void requestConfirmPickup(String jdAddress, String orderFee, String orderId) {
        // orderFee is sent as the string the caller gives; the presenter neither parses nor
        // validates it.
        this.addSubscribe(DataManager.getInstance()
                .driverKOrderConfirmPickup(CommonUtils.getQueryToken(), jdAddress, orderFee, orderId)
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(this.mView) {
                    @Override
                    public void onNext(BaseCodeBeen baseCodeBeen) {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            DriverNavPresenter.this.mView.driverKOrderConfirmPickupOk();
                        } else {
                            DriverNavPresenter.this.mView.onError(baseCodeBeen.getCode(), baseCodeBeen.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DriverNavPresenter.this.mView.onError(1111, e.getMessage());
                    }
                }));
    }
}
