/*
 * Implements the navigation presenter by turning each driver action into one DataManager request
 * whose result is routed back to the view. Every request is handed to addSubscribe and bound to
 * the view's lifecycle subject, so it ends once that subject emits an activity or fragment DESTROY
 * event. The secret-call request passes through RxUtil.handleCode and reports null to the view on
 * failure. The other three requests compare the response code themselves and forward failures to
 * the view's onError.
 */
package com.zaltaren.driver.activity.ui.citycar.nav;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.RxLifecycle;

public class CityCarNavPresenterImpl extends CityCarNavContract.CityCarNavPresenter {


    ///通过隐私号拨打电话
    @Override
    public void commonSecretCallPhone(String token, String passengerMobile) {
        // This call and driverUpdateCalling use the token passed in by the caller, while arrive
        // and boarding read it from CommonUtils.getQueryToken.
        addSubscribe(DataManager.getInstance()
                .commonSecretCallPhone(token, passengerMobile)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<SecretMobile>(mView) {
                    @Override
                    public void onNext(SecretMobile en) {
                        CityCarNavPresenterImpl.this.mView.commonSecretCallPhoneOk(en);
                    }

                    // The default error handling is overridden without calling super, so any
                    // stream error reaches the view as commonSecretCallPhoneOk(null) and the view
                    // has to tell null apart from a real SecretMobile.
                    @Override
                    public void onError(Throwable e) {
                        CityCarNavPresenterImpl.this.mView.commonSecretCallPhoneOk(null);
                    }
                }));
    }

    ///司机确认上车
    @Override
    public void cjcDriverOrderUpCar(String orderId, String latitude, String longitude, String schedulingId) {
        // Success is decided here rather than by RxUtil.handleCode: a response whose code equals
        // RESULT_CODE_SUCCEED triggers cjcDriverOrderUpCarOk, and any other code goes to the
        // view's onError with the server's code and message.
        addSubscribe(DataManager.getInstance()
                .cjcDriverOrderUpCar(CommonUtils.getQueryToken(), orderId, latitude, longitude, schedulingId)
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen en) {
                        if (en.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CityCarNavPresenterImpl.this.mView.cjcDriverOrderUpCarOk();
                        } else {
                            CityCarNavPresenterImpl.this.mView.onError(en.getCode(), en.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors, as opposed to a non-success code, fall back to
                        // CommonSubscriber's own handling, which received mView in its
                        // constructor.
                        super.onError(e);
                    }
                }));
    }

    ///更新呼叫状态
    @Override
    public void driverUpdateCalling(String token, String mobile, String orderId) {
        // Same code check as the boarding call; the token, mobile and order id come from the
        // caller and are sent as given.
        addSubscribe(DataManager.getInstance()
                .driverUpdateCalling(token, mobile, orderId)
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen en) {
                        if (en.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CityCarNavPresenterImpl.this.mView.driverUpdateCallingOk();
                        } else {
                            CityCarNavPresenterImpl.this.mView.onError(en.getCode(), en.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }



    ///司机确认到达
    @Override
    public void cjcDriverOrderArrive(String orderId, String latitude, String longitude, String schedulingId) {
        // Sends the order id, the coordinates and the scheduling id as strings, with the token
        // read at call time, and checks the reply against RESULT_CODE_SUCCEED like the other
        // status calls.
        addSubscribe(DataManager.getInstance()
                .cjcDriverOrderArrive(CommonUtils.getQueryToken(), orderId, latitude, longitude, schedulingId)
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent((mView.getLifeCycleSubject()), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen en) {
                        if (en.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CityCarNavPresenterImpl.this.mView.cjcDriverOrderArriveOk();
                        } else {
                            CityCarNavPresenterImpl.this.mView.onError(en.getCode(), en.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
