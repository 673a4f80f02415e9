/*
 * Static helpers that move a driver through the on-duty cycle against the backend through
 * DataManager: signing on and off, waking up, reporting GPS and trip progress, loading order
 * details and config, and polling for orders to resume or offer. Most calls read the query token
 * from CommonUtils, send one request through an RxUtil transformer and answer a DataBack or
 * NavDataBack callback; endpoints are picked by the isCityCk and isKCar flags of DriverHomeInfo.
 * DriverCache is the shared state: its working flag gates reporting and polling, and its receiving
 * mark, set before an order screen opens, keeps the pollers from opening a second screen. The one
 * mutable static, retryCount, throttles resumeOngoingOrder.
 */
package com.zaltaren.driver.utils;

import com.amap.api.location.AMapLocation;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.bean.AppBaseBean;
import com.zaltaren.driver.activity.bean.gps.LatLonPointTime;
import com.zaltaren.driver.activity.bean.gps.MapGpsPath;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.order.CjOrderRemindActivity;
import com.zaltaren.driver.activity.ui.kcorder.KcCarNowOrderActivity;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.activity.ui.nav.GpsTrackManager;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.inter.NavDataBack;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DriverWorkUtils {

    /**
     * Sends one position sample, only while on work and only for a fix. Every exception is
     * swallowed here, so a failed report never reaches the caller.
     */
    public static void reportGps(AMapLocation location) {
        try {

            if (!DriverCache.isDriverWorking() || location == null) return;


            // Defaults only; the guard above ensures location is non-null, so the block below
            // replaces every one of them from the fix.
            float speed = 0;
            String latitude = "0.66";
            String longitude = "0.66";
            float direction = 0;

            if (location != null) {
                // Speed comes first from GpsTrackManager's state, and the fix's own speed is
                // stored there for later samples. Only when the state is 0 does the raw fix speed
                // go out; with a state of 0 and a fix speed of 12.5, the report carries "12.5".
                speed = GpsTrackManager.getState();
                direction = location.getBearing();
                GpsTrackManager.setSpeed(location.getSpeed());
                if (speed == 0) {
                    speed = location.getSpeed();
                }
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }


            // A cached navigation point replaces the coordinates and forces a fixed speed, while
            // the bearing and adCode still come from the live fix.
            LatLonPointTime time = DriverCache.getNavTempLatLng();
            if (time != null) {
                latitude = String.valueOf(time.getLatLonPoint().getLatitude());
                longitude = String.valueOf(time.getLatLonPoint().getLongitude());
                speed = 30.22f;
            }


            // Every value is sent as a string. The response code is read but not acted on, and
            // errors are dropped, so a sample is never retried.
            DataManager.getInstance().kReportGps(CommonUtils.getQueryToken(), latitude
                    , longitude, String.valueOf(direction), String.valueOf(speed), String.valueOf(location.getAdCode()))
                    .compose(RxUtil.handleThread())
                    .subscribe(new Consumer<BaseCodeBeen>() {
                        @Override
                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                            baseCodeBeen.getCode();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Reads the location once, then sends it to the cjc endpoint when isCityCk is set and to the k
     * endpoint otherwise. Both branches answer alike: onSuccess("ok") only for
     * RESULT_CODE_SUCCEED, the server message for any other code, and the throwable's message for
     * a transport error.
     */
    public static void goOffWork(final DataBack callback) {
        LocationInfo locationInfo = GpsUtils.getLocation();
        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            DataManager.getInstance().cjcGoOffWork(CommonUtils.getQueryToken()
                    , locationInfo.getLatitude(), locationInfo.getLongitude())
                    .compose(RxUtil.handleThread())
                    .subscribe(new Consumer<BaseCodeBeen>() {
                        @Override
                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                            if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                callback.onSuccess("ok");
                            } else {
                                callback.onFail(baseCodeBeen.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onFail(throwable.getMessage());
                        }
                    });
        } else {
            DataManager.getInstance()
                    .kGoOffWork(CommonUtils.getQueryToken()
                            , locationInfo.getLatitude(), locationInfo.getLongitude())
                    .compose(RxUtil.handleThread())
                    .subscribe(new Consumer<BaseCodeBeen>() {
                        @Override
                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                            if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                callback.onSuccess("ok");
                            } else {
                                callback.onFail(baseCodeBeen.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onFail(throwable.getMessage());
                        }
                    });
        }
    }


    /**
     * handleCode unwraps the response into a DriverHomeInfo. When the server reports work ended
     * but the local cache still says working, sign-on is repeated through goToWork, which then
     * answers the callback. A server that still sees the driver on work gets onFail with a fixed
     * message.
     */
    public static void wakeUp(final DataBack callback) {

        DataManager.getInstance().getBaseinfo(CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<DriverHomeInfo>() {
                    @Override
                    public void accept(DriverHomeInfo driverHomeInfo) throws Exception {

                        if (driverHomeInfo == null) {
                            callback.onFail("司机基本信息为空");
                            return;
                        }
                        if (driverHomeInfo.isEndWork()) {
                            //如果已经收车了, 重新去上班
                            if (DriverCache.isDriverWorking()) {
                                DriverWorkUtils.goToWork(callback);
                            }
                        } else {
                            //已经上班, APP存活
                            callback.onFail("APP还在存活");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail("叫醒获取失败");
                    }
                });
    }

    /**
     * Counts resumeOngoingOrder calls skipped while off work with no callback. Calls 1 to 6 return
     * early, call 7 resets it to 0 and queries, so such polls reach the server once in seven.
     */
    private static int retryCount = 0;

    /**
     * A null callback is allowed. onSuccess("ok") means nothing was resumed, including when the
     * query failed. onFail carries the id of an order that was opened in navigation, not an error.
     * Every exit path below answers a non-null callback once.
     */
    public static void resumeOngoingOrder(final DataBack callback) {

        try {

            //不在上班状态且没有回调时，只有每第七次调用才继续查询
            if (!DriverCache.isDriverWorking() && callback == null) {
                retryCount++;

                if (retryCount <= 6) {
                    if (callback != null)
                        callback.onSuccess("ok");

                    return;
                } else {
                    retryCount = 0;

                }

            }


            //巡游跳过
            if (!CommonUtils.getDriverHomeInfo().isKCar()) {
                if (callback != null)
                    callback.onSuccess("ok");

                return;
            }


            // A null or non-empty list is unwrapped by handleCode; an empty list skips the loop
            // and ends in onSuccess("ok").
            DataManager.getInstance().kOrderMyGoing(CommonUtils.getQueryToken())
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<List<KcNowOrder>>() {
                        @Override
                        public void accept(List<KcNowOrder> orders) throws Exception {

                            // When the receiving mark is already set, the first iteration saves
                            // that first order's id and quote and returns, so later orders are not
                            // looked at. Otherwise the loop walks to the first order whose status
                            // is in the case list.
                            for (KcNowOrder now : orders) {

                                //确认过了。在这边就可以直接return了
                                if (DriverCache.isNowReceiving()) {

                                    DriverCache.saveNowReceiveOrder(now.getId(), now.getQuoteDriverMoney());

                                    if (callback != null)
                                        callback.onSuccess("ok");

                                    return;
                                }

                                // For these statuses the order is treated as active. It is saved,
                                // marked confirmed and opened in navigation, and the answer ends
                                // there, so navigation is launched at most once per poll.
                                switch (now.getStatus()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 5:
                                    case 10:
                                    case 11:
                                    case 12:

                                        // The order id goes out through onFail so the caller can
                                        // tell a resumed order apart from the plain "ok" answers.
                                        if (callback != null)
                                            callback.onFail(now.getId());

                                        DriverCache.saveNowReceiveOrder(now.getId(), now.getQuoteDriverMoney());
                                        // The mark is set before the screen launches, so the next
                                        // poll takes the early branch above instead of launching
                                        // navigation again.
                                        DriverCache.setNowReceiving();
                                        DriverNavActivity.launch(MyApp.getContext(), now);

                                        return;
                                    default:

                                }
                            }


                            if (callback != null)
                                callback.onSuccess("ok");


                        }
                    }, new Consumer<Throwable>() {
                        // A failed query, or an exception thrown inside the success consumer,
                        // lands here and is answered as "ok", so the caller carries on as if
                        // nothing were ongoing.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null)
                                callback.onSuccess("ok");
                        }
                    });

        } catch (Exception e) {
            if (callback != null)
                callback.onSuccess("ok");
        }
    }


    /**
     * Mirrors goOffWork with the go-to-work endpoints: the location is read once, the endpoint
     * follows isCityCk, and the callback gets "ok", the server message or the throwable's message.
     */
    public static void goToWork(final DataBack callback) {

        LocationInfo locationInfo = GpsUtils.getLocation();
        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            DataManager.getInstance().cjcGoToWork(CommonUtils.getQueryToken()
                    , locationInfo.getLatitude(), locationInfo.getLongitude())
                    .compose(RxUtil.handleThread())
                    .subscribe(new Consumer<BaseCodeBeen>() {
                        @Override
                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                            if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                callback.onSuccess("ok");
                            } else {
                                callback.onFail(baseCodeBeen.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onFail(throwable.getMessage());
                        }
                    });

        } else {
            DataManager.getInstance()
                    .kGoToWork(CommonUtils.getQueryToken()
                            , locationInfo.getLatitude(), locationInfo.getLongitude())
                    .compose(RxUtil.handleThread())
                    .subscribe(new Consumer<BaseCodeBeen>() {
                        @Override
                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                            if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                callback.onSuccess("ok");
                            } else {
                                callback.onFail(baseCodeBeen.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onFail(throwable.getMessage());
                        }
                    });
        }
    }


    /**
     * The fetched order's id and quote are written to DriverCache before the order is handed to
     * the callback, so the cache holds the latest quote. A null order and a request error give
     * distinct messages, DETAIL 1 and DETAIL 2. An exception thrown while building the request is
     * swallowed and the callback is not called.
     */
    public static void getOrderDetail(String orderId, final NavDataBack callback) {

        try {
            DataManager.getInstance().kOrderDetail(CommonUtils.getQueryToken(), orderId)
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<KcNowOrder>() {
                        @Override
                        public void accept(KcNowOrder kcNowOrder) throws Exception {
                            if (kcNowOrder == null) {

                                callback.onFail("ERROR DETAIL 1 获取订单状态失败，请检查您的手机网络状态");
                                return;
                            }

                            DriverCache.saveNowReceiveOrder(kcNowOrder.getId(), kcNowOrder.getQuoteDriverMoney());

                            callback.onSuccess(kcNowOrder);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onFail("ERROR DETAIL 2 获取订单状态失败，请检查您的手机网络状态");
                        }
                    });


        } catch (Exception e) {
        }

    }


    public static void reportProgress(final String orderId, MapGpsPath mapGpsPath, final DataBack callback) {
        // Every value must be a string, so numeric getters are joined with "" before being put in
        // the map sent as the request body.
        Map<String, String> map = new HashMap<>();

        map.put("token", CommonUtils.getQueryToken());
        map.put("orderId", orderId);
        map.put("toEndDistance", mapGpsPath.getToEndDistance());
        map.put("toEndDuration", mapGpsPath.getToEndDuration() + "");
        // Unlike the to-start gone distance, the to-end figure is looked up per order id.
        map.put("toEndGoneDistance", mapGpsPath.getUpLastToEndGoneDistance(orderId) + "");
        map.put("toEndPaths", mapGpsPath.getToEndPaths());
        map.put("toStartDistance", mapGpsPath.getToStartDistance());
        map.put("toStartDuration", mapGpsPath.getToStartDuration() + "");
        map.put("toStartGoneDistance", mapGpsPath.getToStartGoneDistance() + "");
        map.put("toStartPaths", mapGpsPath.getToStartPaths());
        // Sent on every progress update, the same flag confirmOrder sends alone.
        map.put("isConfirm", "1");
        DataManager.getInstance().driverKProgressUpdate(RequestUtil.getRequestBody(map))
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            callback.onSuccess(orderId + "上报完成");
                        } else if (baseCodeBeen.getCode() == 715) {
                            callback.onSuccess("KC_NOW_ORDER_CLOSE");
                        } else {
                            callback.onFail(baseCodeBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.getMessage());
                    }
                });
    }


    /**
     * Uses the same progress endpoint as reportProgress but sends only the token, order id and
     * confirm flag, with no path or distance fields. Codes map the same way, including 715 to
     * "KC_NOW_ORDER_CLOSE".
     */
    public static void confirmOrder(final String orderId, final DataBack callback) {
        Map<String, String> map = new HashMap<>();

        map.put("token", CommonUtils.getQueryToken());
        map.put("orderId", orderId);
        map.put("isConfirm", "1");
        DataManager.getInstance().driverKProgressUpdate(RequestUtil.getRequestBody(map))
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            callback.onSuccess(orderId + "--确认接单--上报完成");
                        } else if (baseCodeBeen.getCode() == 715) {
                            callback.onSuccess("KC_NOW_ORDER_CLOSE");
                        } else {
                            callback.onFail(baseCodeBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.getMessage());
                    }
                });
    }


    public static void loadAppBase(final DataBack callback) {
        // A fixed config address is fetched with handleThread only, so the body arrives as a raw
        // string with no result-code unwrapping.
        DataManager.getInstance().getUrl("https://www.config-host.example/api/get_base.php").compose(RxUtil.handleThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {


                        // A blank body leaves MyApp's existing AppBaseBean untouched, but the raw
                        // string, blank or not, is still passed to onSuccess. A parse exception
                        // thrown here is routed by RxJava to the error consumer, which calls
                        // onFail.
                        if (StringUtils.isNotBlank(result)) {
                            AppBaseBean appBaseBean = GsonUtils.fromJson(result, AppBaseBean.class);
                            MyApp.setAppBaseBean(appBaseBean);
                        }

                        callback.onSuccess(result);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        callback.onFail(throwable.getMessage());

                    }
                });
    }


    /**
     * Polls only for a working driver with isCityCk set and no receiving mark. Any non-empty
     * answer opens the remind screen once; request errors are ignored and leave the mark as it
     * was.
     */
    public static void remindAssignedOrder() {
        try {
            //司机没有收活。直接返回不查询
            if (!DriverCache.isDriverWorking()) return;

            //只处理城客
            if (!CommonUtils.getDriverHomeInfo().isCityCk()) return;

            if (DriverCache.isNowReceiving())
                return;

            LocationInfo locationInfo = GpsUtils.getLocation();
            DataManager.getInstance().cjcDriverOrderAssigendToMe(CommonUtils.getQueryToken(), locationInfo.getLatitude(), locationInfo.getLongitude())
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<List<OrderAssignedToMe>>() {
                        @Override
                        public void accept(List<OrderAssignedToMe> assignedToMes) throws Exception {
                            if (assignedToMes == null) return;
                            if (assignedToMes.size() > 0) {


                                // The mark is set before the screen starts, so later polls stop at
                                // the isNowReceiving check until something clears it.
                                DriverCache.setNowReceiving();//已经确认了。
                                CjOrderRemindActivity.start(MyApp.getContext());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        } catch (Exception e) {
            // Only exceptions raised on the calling thread, before or while subscribing, clear the
            // mark here.
            DriverCache.clearNowReceiving();
        }


    }

    /**
     * The express twin of remindAssignedOrder: the first order offered to a working express driver
     * opens the offer screen, and the receiving mark keeps later polls from opening it again.
     */
    public static void remindReceivingOrder() {
        try {
            if (!DriverCache.isDriverWorking() || !CommonUtils.getDriverHomeInfo().isKCar() || DriverCache.isNowReceiving())
                return;
            DataManager.getInstance().kOrderMyReceiving(CommonUtils.getQueryToken())
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<List<KcNowOrder>>() {
                        @Override
                        public void accept(List<KcNowOrder> orders) throws Exception {
                            // The mark is checked again when the answer arrives, because another
                            // poll may have set it while this request was in flight; only the
                            // first offered order is opened.
                            if (orders.size() > 0 && !DriverCache.isNowReceiving()) {
                                DriverCache.setNowReceiving();
                                KcCarNowOrderActivity.start(MyApp.getContext(), orders.get(0));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } catch (Exception e) {
            // As in remindAssignedOrder, only a synchronous exception clears the mark; errors from
            // the request itself leave it set or unset as they found it.
            DriverCache.clearNowReceiving();
        }
    }


}
