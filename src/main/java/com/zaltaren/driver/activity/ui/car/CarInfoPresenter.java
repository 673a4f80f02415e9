/*
 * Runs the two car-info network calls for the view. It loads a car's full details by carsn and
 * submits a car application from a key-value map. Each call is handed to addSubscribe, stops when
 * the view's lifecycle subject emits the activity or fragment DESTROY event, and reports back
 * through the view's callbacks.
 */
package com.zaltaren.driver.activity.ui.car;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.CarInfo;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;

public class CarInfoPresenter extends CarInfoContract.CarInfoPresenterBase {
    @Override
    void applyCar(HashMap<String,Object> map) {
        // The map is turned into a request body by RequestUtil.getRequestBodyArray before being
        // posted.
        addSubscribe(DataManager.getInstance()
                .driverCarApply(RequestUtil.getRequestBodyArray(map))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    public void onNext(BaseCodeBeen s) {
                        // Only RESULT_CODE_SUCCEED counts as success; any other code is passed to
                        // the view as an error with the server's code and message.
                        if (s.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            CarInfoPresenter.this.mView.applySuccess();
                        } else {
                            CarInfoPresenter.this.mView.onError(s.getCode(),s.getMessage());
                        }
                    }
                    // Errors are handled entirely by CommonSubscriber.
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void loadCarInfo(String carsn) {
        addSubscribe(DataManager.getInstance()
                .driverCarFullInfo(carsn)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(this.mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<CarInfo>(mView) {
                    public void onNext(CarInfo s) {
                        // Always reports the result with isCache set to true.
                        CarInfoPresenter.this.mView.carInfoSuccess(s,true);
                    }
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
