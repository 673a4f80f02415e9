/*
 * Routes each request method of IHttpHelper through one shared object that implements the
 * interface itself and forwards every call, argument for argument, to a second IHttpHelper it
 * holds. Callers reach that object through getInstance, which builds it on first use around a
 * RetrofitHelper, or through getDataManager, which only reads what is already there. The held
 * helper can be swapped with setiHttpHelper, and the shared instance replaced with setDataManager,
 * so a different IHttpHelper can sit behind the same calls. No method adds caching, retries,
 * threading or checks; each returns the helper's Flowable as it was given.
 */
package com.zaltaren.driver.activity.data;

import com.zaltaren.driver.activity.bean.InsuranceTime;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.IHttpHelper;
import com.zaltaren.driver.activity.data.http.RetrofitHelper;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.data.model.CanNotReceiveReason;
import com.zaltaren.driver.activity.data.model.CarInfo;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.DriverTitleReason;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.KcOrder;
import com.zaltaren.driver.activity.data.model.PayedInfoBean;
import com.zaltaren.driver.activity.data.model.bean.AgentNoteMsg;
import com.zaltaren.driver.activity.data.model.bean.AppPayIdentifier;
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverMoneyType;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.activity.data.model.citykc.CjcDriverBalance;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverNowLine;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.data.model.citykc.DriverWorkSort;
import com.zaltaren.driver.activity.data.model.citykc.OnGoingOrder;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.data.model.citykc.RechargeDetailBean;
import com.zaltaren.driver.activity.data.model.citykc.SortList;
import com.zaltaren.driver.fragment.data.BalanceDetailBean;
import com.zaltaren.driver.fragment.data.CashDetailBean;
import com.zaltaren.driver.fragment.data.MySpreadBean;
import com.zaltaren.driver.fragment.data.ContractInfo;
import com.zaltaren.driver.fragment.data.RejectedOrder;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.fragment.data.TokenInfo;
import com.zaltaren.driver.utils.recorder.UploadOSSBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Because it is an IHttpHelper itself, this class can be used wherever the interface is expected.
 * Every override below is a pure pass-through, so all request behaviour comes from the held
 * helper.
 */
public class DataManager implements IHttpHelper {
    /**
     * The shared instance is volatile so that a thread reading it outside the lock in getInstance
     * sees a fully built object, not a reference published before the constructor's write to
     * iHttpHelper is visible. It stays null until getInstance or setDataManager sets it.
     */
    private static volatile DataManager dataManager;
    /**
     * The delegate that receives every call. It is read again on each call, so replacing it
     * affects only later calls, and Flowables already handed out keep what the old helper built.
     * It is not checked for null, so with null here every forwarding method throws
     * NullPointerException.
     */
    private IHttpHelper iHttpHelper;

    /**
     * The constructor is private, so outside this class a DataManager comes only from getInstance.
     * setDataManager can accept such an instance but cannot create one.
     */
    private DataManager(IHttpHelper iHttpHelper) {
        this.iHttpHelper = iHttpHelper;
    }

    /**
     * This is a plain read with no creation. It returns null if neither getInstance nor
     * setDataManager has run yet, so code that may run first should call getInstance.
     */
    public static DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Double-checked locking. The outer null test skips the lock on every call once the instance
     * exists. The inner test, taken under the lock, stops two threads that both saw null from each
     * building one. For example, threads A and B both pass the outer check. A takes the lock and
     * creates the instance. B then enters, finds it set, and returns the same object A made.
     */
    public static DataManager getInstance() {
        if (dataManager == null) {
            synchronized (DataManager.class) {
                if (dataManager == null) {
                    // This is the only place an instance is created here. An instance placed
                    // earlier through setDataManager is returned unchanged and never rebuilt
                    // around a new RetrofitHelper.
                    dataManager = new DataManager(new RetrofitHelper());
                }
            }
        }
        return dataManager;
    }

    /**
     * Replaces the shared instance without locking or checks. Passing null makes the next
     * getInstance build a fresh RetrofitHelper-backed instance, while getDataManager returns null
     * until then. References already taken from the old instance keep using it.
     */
    public static void setDataManager(DataManager dataManager) {
        DataManager.dataManager = dataManager;
    }

    /**
     * Returns the delegate itself, so a caller can invoke it directly and bypass this class.
     */
    public IHttpHelper getiHttpHelper() {

        return iHttpHelper;
    }

    /**
     * Swaps the delegate on this instance only. Every caller that shares this instance sees the
     * new target on its next call, while calls already made keep the Flowable the previous helper
     * returned.
     */
    public void setiHttpHelper(IHttpHelper iHttpHelper) {
        this.iHttpHelper = iHttpHelper;
    }


    /**
     * The token goes through unchanged. Like every method below, this calls the helper at once and
     * returns its Flowable untouched. When the request actually runs, and on which thread, depends
     * on that Flowable and on how the caller subscribes, not on this class.
     */
    @Override
    public Flowable<BaseCodeBeen<DriverHomeInfo>> getBaseinfo(String token) {
        return iHttpHelper.getBaseinfo(token);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverTodayData>> cjcDriverGetTodayData(String token) {
        return iHttpHelper.cjcDriverGetTodayData(token);
    }

    @Override
    public Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriverOrderOnGoingOrder(String token) {
        return iHttpHelper.cjcDriverOrderOnGoingOrder(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDriverGetLineInfo(String token) {
        return iHttpHelper.cjcDriverGetLineInfo(token);
    }

    @Override
    public Flowable<BaseCodeBeen<String>> cjcDriverGetDriverType(String token) {
        return iHttpHelper.cjcDriverGetDriverType(token);
    }

    /**
     * getUrl and getUrlPost return raw Strings rather than a BaseCodeBeen wrapper, so their
     * callers interpret the response themselves. methodName is passed exactly as given, with
     * nothing prefixed or encoded here.
     */
    @Override
    public Flowable<String> getUrl(String methodName) {
        return iHttpHelper.getUrl(methodName);
    }

    /**
     * The caller builds the RequestBody, and the same object is handed on. Nothing here reads,
     * copies or rebuilds it.
     */
    @Override
    public Flowable<String> getUrlPost(String methodName, RequestBody body) {
        return iHttpHelper.getUrlPost(methodName, body);
    }

    @Override
    public Flowable<BaseCodeBeen<List<CjcSchedulingInfo>>> cjcDriverGetScheduling(String token, String originCityId) {
        return iHttpHelper.cjcDriverGetScheduling(token, originCityId);
    }

    /**
     * Eight arguments pass in declared order, all Strings except arrayLenght. Pairs such as
     * orderDate and originOrderDate, or scheduleS and scheduleE, share a type, so swapping them at
     * a call site compiles and is forwarded as written.
     */
    @Override
    public Flowable<BaseCodeBeen> cjcDriverAddScheduling(String token, String orderDate, String originCityId, String destinationCityId, String originOrderDate, String scheduleS, String scheduleE, int arrayLenght) {
        return iHttpHelper.cjcDriverAddScheduling(token, orderDate, originCityId, destinationCityId, originOrderDate, scheduleS, scheduleE, arrayLenght);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverUpdateSchedulingSeatNumber(String token, String scheduleId, String seatNumber) {
        return iHttpHelper.cjcDriverUpdateSchedulingSeatNumber(token, scheduleId, seatNumber);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverDeleteScheduling(String token, String ids) {
        return iHttpHelper.cjcDriverDeleteScheduling(token, ids);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOperateScheduling(String token, String scheid) {
        return iHttpHelper.cjcDriverOperateScheduling(token, scheid);
    }

    @Override
    public Flowable<BaseCodeBeen<CjcDriverBalance>> cjcDriverBalance(String token) {
        return iHttpHelper.cjcDriverBalance(token);
    }

    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> cjcDriverOfflinePayment(String token, String uid) {
        return iHttpHelper.cjcDriverOfflinePayment(token, uid);
    }

    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> driverMonthlyRentPay(String token, String uid, String merchantId) {
        return iHttpHelper.driverMonthlyRentPay(token, uid, merchantId);
    }

    /**
     * orderId is a boxed Long, so a null reaches the helper as null instead of failing here. The
     * same holds for the Long and Integer arguments of dispathCreateNewOrder and for the Double of
     * orderMoneyAdjust.
     */
    @Override
    public Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDispathDriverGetLineInfo(String token, Long orderId) {
        return iHttpHelper.cjcDispathDriverGetLineInfo(token, orderId);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcGoToWork(String token, String password, String code) {
        return iHttpHelper.cjcGoToWork(token, password, code);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcGoOffWork(String token, String password, String workCode) {
        return iHttpHelper.cjcGoOffWork(token, password, workCode);
    }

    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderAssigendToMe(String token, String lineTime, String queueCode) {
        return iHttpHelper.cjcDriverOrderAssigendToMe(token, lineTime, queueCode);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverWorkSort>> cjcDriverGetDriverSort(String token) {
        return iHttpHelper.cjcDriverGetDriverSort(token);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderReceive(String token, String orderId) {
        return iHttpHelper.cjcDriverOrderReceive(token, orderId);
    }

    /**
     * latitude and longitude are Strings, used as they stand. They are passed along with the
     * schedulingId in the order the helper declares.
     */
    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderUpCar(String token, String orderId, String latitude, String longitude, String schedulingId) {
        return iHttpHelper.cjcDriverOrderUpCar(token, orderId, latitude, longitude, schedulingId);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderCanNotReceive(String token, String orderId) {
        return iHttpHelper.cjcDriverOrderCanNotReceive(token, orderId);
    }

    /**
     * schedulingId is one String, forwarded as is. No upload or encoding happens in this class.
     */
    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderArrive(String token, String orderId, String latitude, String longitude, String schedulingId) {
        return iHttpHelper.cjcDriverOrderArrive(token, orderId, latitude, longitude, schedulingId);
    }

    /**
     * cjcDriverStartTrip and cjcDriverFinishTrip take one lotudu String, while the up-car and
     * arrive calls take latitude and longitude separately. lotudu and memo are forwarded as given.
     */
    @Override
    public Flowable<BaseCodeBeen> cjcDriverStartTrip(String token, String orderId, String lotudu, String memo) {
        return iHttpHelper.cjcDriverStartTrip(token, orderId, lotudu, memo);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverFinishTrip(String token, String orderId, String lotudu, String memo) {
        return iHttpHelper.cjcDriverFinishTrip(token, orderId, lotudu, memo);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverNowLine>> cjcDriverLine(String token) {
        return iHttpHelper.cjcDriverLine(token);
    }

    @Override
    public Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriveGetOrderbyschid(String token, String schid) {
        return iHttpHelper.cjcDriveGetOrderbyschid(token, schid);
    }

    /**
     * status and pageNy are ints while pageNo is a String. All three reach the helper unchanged
     * and in this order, with no conversion or range check, so a zero or negative value passes
     * through too.
     */
    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderHistory(String token, int status, int pageNy, String pageNo) {
        return iHttpHelper.cjcDriverOrderHistory(token, status, pageNy, pageNo);
    }

    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> passengerPay(String token, String orderId) {
        return iHttpHelper.passengerPay(token, orderId);
    }

    @Override
    public Flowable<BaseCodeBeen> passengerFlowup(String token, String orderId) {
        return iHttpHelper.passengerFlowup(token, orderId);
    }

    /**
     * money is forwarded without rounding or a sign check. A value such as 12.5 reaches the helper
     * as 12.5, and a negative value or null goes through the same way.
     */
    @Override
    public Flowable<BaseCodeBeen> orderMoneyAdjust(String token, String orderId, Double money) {
        return iHttpHelper.orderMoneyAdjust(token, orderId, money);
    }

    @Override
    public Flowable<BaseCodeBeen> passengerUpCar(String token, String orderId) {
        return iHttpHelper.passengerUpCar(token, orderId);
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriveOrderCancelSm(String token, String orderId) {
        return iHttpHelper.cjcDriveOrderCancelSm(token, orderId);
    }

    /**
     * This method takes no separate token. The body goes to the helper exactly as the caller built
     * it.
     */
    @Override
    public Flowable<BaseCodeBeen> passengerAdd(RequestBody body) {
        return iHttpHelper.passengerAdd(body);
    }

    /**
     * page, selectType and lineType are plain ints, and the four Strings are passed unchanged.
     * None is validated here, so an empty queryWhere or a page of zero reaches the helper as is.
     */
    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDispathQueryOrder(String token, int page, String otype, String orderDateTime, String queryWhere, int selectType, int lineType) {
        return iHttpHelper.cjcDispathQueryOrder(token, page, otype, orderDateTime, queryWhere, selectType, lineType);
    }

    /**
     * Thirteen arguments in one flat list, forwarded in order. fromCityId, toCityId, toSiteId and
     * payFromChannelCode are all Long, so swapping two of them at a call site compiles and is
     * passed on as written. num is a boxed Integer and may be null.
     */
    @Override
    public Flowable<BaseCodeBeen> dispathCreateNewOrder(String token, Long fromCityId, String fromAddress, Long toCityId, Long toSiteId, String xian, String orisFromTime, String orisToTime, Long payFromChannelCode, String remark, String expectfee, String mobile, Integer num) {
        return iHttpHelper.dispathCreateNewOrder(token, fromCityId, fromAddress, toCityId, toSiteId, xian, orisFromTime, orisToTime, payFromChannelCode, remark, expectfee, mobile, num);
    }

    @Override
    public Flowable<BaseCodeBeen> dispathOrderCanel(String token, String orderId) {
        return iHttpHelper.dispathOrderCanel(token, orderId);
    }

    /**
     * The four k work-state calls share one shape: a token, timeTemplateType and a time String.
     * They differ only in which helper method they reach. kSuspEndWork names its third argument
     * suspensionEndTime and the others use recoveryWorkTime, but all are plain Strings passed
     * through.
     */
    @Override
    public Flowable<BaseCodeBeen> kContinueWork(String token, String timeTemplateType, String recoveryWorkTime) {
        return iHttpHelper.kContinueWork(token, timeTemplateType, recoveryWorkTime);
    }

    @Override
    public Flowable<BaseCodeBeen> kSuspEndWork(String token, String timeTemplateType, String suspensionEndTime) {
        return iHttpHelper.kSuspEndWork(token, timeTemplateType, suspensionEndTime);
    }

    @Override
    public Flowable<BaseCodeBeen> kGoOffWork(String token, String timeTemplateType, String recoveryWorkTime) {
        return iHttpHelper.kGoOffWork(token, timeTemplateType, recoveryWorkTime);
    }

    @Override
    public Flowable<BaseCodeBeen> kGoToWork(String token, String timeTemplateType, String recoveryWorkTime) {
        return iHttpHelper.kGoToWork(token, timeTemplateType, recoveryWorkTime);
    }

    /**
     * Unlike the other k order calls with coordinates, this one returns a KcOrder inside the
     * BaseCodeBeen. latitude and longitude stay Strings, so their format is whatever the caller
     * supplies.
     */
    @Override
    public Flowable<BaseCodeBeen<KcOrder>> kOrderReceive(String token, String orderId, String latitude, String longitude) {
        return iHttpHelper.kOrderReceive(token, orderId, latitude, longitude);
    }

    /**
     * Takes requestedFrom and value in place of a token, and forwards both unchanged.
     */
    @Override
    public Flowable<BaseCodeBeen<String>> zbfPublicDriverVideoPlay(String requestedFrom, String value) {
        return iHttpHelper.zbfPublicDriverVideoPlay(requestedFrom, value);
    }

    @Override
    public Flowable<BaseCodeBeen<List<DriverScheduleBean>>> driverScheduleList(String token, String sub) {
        return iHttpHelper.driverScheduleList(token, sub);
    }

    @Override
    public Flowable<BaseCodeBeen<List<CarUserInfo>>> driverScheduleUserList(String token, String scheduleId) {
        return iHttpHelper.driverScheduleUserList(token, scheduleId);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverScheduleBean>> driverScheduleById(String token, String scheduleId) {
        return iHttpHelper.driverScheduleById(token, scheduleId);
    }

    @Override
    public Flowable<BaseCodeBeen<String>> driverRefreshQrCodeSingle(String token, String subScheduleNo) {
        return iHttpHelper.driverRefreshQrCodeSingle(token, subScheduleNo);
    }

    @Override
    public Flowable<BaseCodeBeen> driverRefreshQrCode(String token) {
        return iHttpHelper.driverRefreshQrCode(token);
    }

    @Override
    public Flowable<BaseCodeBeen<MySpreadBean>> driverMySpreadStat(String token) {
        return iHttpHelper.driverMySpreadStat(token);
    }

    /**
     * Like the other page-and-limit list calls below, page and limit are ints forwarded without
     * bounds checking. How a page is numbered is decided by the helper, not here.
     */
    @Override
    public Flowable<BaseCodeBeen<List<TokenInfo>>> driverMySpreadList(String token, int page, int limit) {
        return iHttpHelper.driverMySpreadList(token, page, limit);
    }

    @Override
    public Flowable<BaseCodeBeen<ContractInfo>> driverOnlineDurationmonth(String token, String time) {
        return iHttpHelper.driverOnlineDurationmonth(token, time);
    }

    @Override
    public Flowable<BaseCodeBeen<List<CashRecord>>> driverOnlineDurationList(String token, int page, int limit) {
        return iHttpHelper.driverOnlineDurationList(token, page, limit);
    }

    @Override
    public Flowable<BaseCodeBeen<List<RechargeDetailBean>>> driverRechargeDetail(String token, int page, int limit) {
        return iHttpHelper.driverRechargeDetail(token, page, limit);
    }

    @Override
    public Flowable<BaseCodeBeen<String>> driverMySpreadTotalmoney(String token) {
        return iHttpHelper.driverMySpreadTotalmoney(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<InsuranceTime>>> driverInsuranceTip(String token) {
        return iHttpHelper.driverInsuranceTip(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<SortList>>> cjcDriverSortList(String token, int page, int limit, String schId) {
        return iHttpHelper.cjcDriverSortList(token, page, limit, schId);
    }

    @Override
    public Flowable<BaseCodeBeen<CarInfo>> driverCarFullInfo(String token) {
        return iHttpHelper.driverCarFullInfo(token);
    }

    /**
     * Takes tel, openId and an int loginMode in place of a token. The AgentUser result is not
     * stored here, so whatever the caller needs from it must be kept by the caller. driverLogin
     * behaves the same way for its result.
     */
    @Override
    public Flowable<BaseCodeBeen<AgentUser>> agentDispatchLogin(String tel, String openId, int loginMode) {
        return iHttpHelper.agentDispatchLogin(tel, openId, loginMode);
    }

    @Override
    public Flowable<BaseCodeBeen<AgentUser>> agentDispatchBaseInfo(String token) {
        return iHttpHelper.agentDispatchBaseInfo(token);
    }

    /**
     * Takes only a group String and no token, and passes it on unchanged.
     */
    @Override
    public Flowable<BaseCodeBeen<List<DriverVO>>> dispatchDriverInfo(String group) {
        return iHttpHelper.dispatchDriverInfo(group);
    }

    @Override
    public Flowable<BaseCodeBeen<List<AgentNoteMsg>>> agentDriverMessage(String token) {
        return iHttpHelper.agentDriverMessage(token);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverHomeInfo>> driverLogin(RequestBody body) {
        return iHttpHelper.driverLogin(body);
    }

    @Override
    public Flowable<BaseCodeBeen> driverRegister(RequestBody body) {
        return iHttpHelper.driverRegister(body);
    }

    @Override
    public Flowable<BaseCodeBeen> driverCarApply(RequestBody body) {
        return iHttpHelper.driverCarApply(body);
    }

    @Override
    public Flowable<BaseCodeBeen> driverLoginPwdModify(String token, String pwdOld, String pwdNew) {
        return iHttpHelper.driverLoginPwdModify(token, pwdOld, pwdNew);
    }

    @Override
    public Flowable<BaseCodeBeen> getPhoneMessage(String token) {
        return iHttpHelper.getPhoneMessage(token);
    }

    @Override
    public Flowable<BaseCodeBeen> kOrderUpCar(String token, String orderId, String latitude, String longitude) {
        return iHttpHelper.kOrderUpCar(token, orderId, latitude, longitude);
    }

    /**
     * images is a single String, and memo is another. Both are forwarded exactly as the caller
     * formatted them, with no upload or splitting here.
     */
    @Override
    public Flowable<BaseCodeBeen> kOrderArrive(String token, String orderId, String latitude, String longitude, String memo, String images) {
        return iHttpHelper.kOrderArrive(token, orderId, latitude, longitude, memo, images);
    }

    @Override
    public Flowable<BaseCodeBeen> driverArrive(String token, String scheduleId) {
        return iHttpHelper.driverArrive(token, scheduleId);
    }

    @Override
    public Flowable<BaseCodeBeen> driverDepart(String token, String scheduleId) {
        return iHttpHelper.driverDepart(token, scheduleId);
    }

    @Override
    public Flowable<BaseCodeBeen<KcNowOrder>> kOrderDetail(String token, String orderId) {
        return iHttpHelper.kOrderDetail(token, orderId);
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderConfirmPickup(String token, String orderId, String latitude, String longitude) {
        return iHttpHelper.driverKOrderConfirmPickup(token, orderId, latitude, longitude);
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderConfirmArrivalPickUpPoint(String token, String orderId, String latitude, String longitude) {
        return iHttpHelper.driverKOrderConfirmArrivalPickUpPoint(token, orderId, latitude, longitude);
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderAddfee(String token, String orderId, String fee, String memo) {
        return iHttpHelper.driverKOrderAddfee(token, orderId, fee, memo);
    }

    @Override
    public Flowable<BaseCodeBeen<KcNowOrder>> driverKOrderConfirmCost(String token, String orderId, String cost, String finishTime, String kmNum) {
        return iHttpHelper.driverKOrderConfirmCost(token, orderId, cost, finishTime, kmNum);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverTitleReason>> zbfDriverCloseReason(String token) {
        return iHttpHelper.zbfDriverCloseReason(token);
    }

    /**
     * status is any int. No check limits it here, so every value reaches the helper.
     */
    @Override
    public Flowable<BaseCodeBeen> driverKToggleStatus(String token, int status) {
        return iHttpHelper.driverKToggleStatus(token, status);
    }

    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyGoing(String token) {
        return iHttpHelper.kOrderMyGoing(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyReceiving(String token) {
        return iHttpHelper.kOrderMyReceiving(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderHisList(RequestBody body) {
        return iHttpHelper.kOrderHisList(body);
    }

    /**
     * Both secret-mobile calls return a SecretMobile result. passengerMobile is forwarded
     * unchanged, and nothing is cached between the two calls.
     */
    @Override
    public Flowable<BaseCodeBeen<SecretMobile>> commonSecretMobile(String token) {
        return iHttpHelper.commonSecretMobile(token);
    }

    @Override
    public Flowable<BaseCodeBeen<SecretMobile>> commonSecretCallPhone(String token, String passengerMobile) {
        return iHttpHelper.commonSecretCallPhone(token, passengerMobile);
    }

    @Override
    public Flowable<BaseCodeBeen<List<BalanceDetailBean>>> driverBalanceDetail(RequestBody body) {
        return iHttpHelper.driverBalanceDetail(body);
    }

    @Override
    public Flowable<BaseCodeBeen<List<CashDetailBean>>> driverCashDetail(RequestBody body) {
        return iHttpHelper.driverCashDetail(body);
    }

    @Override
    public Flowable<BaseCodeBeen<List<RejectedOrder>>> driverKOrderRejectList(String token, int page, int limit) {
        return iHttpHelper.driverKOrderRejectList(token, page, limit);
    }

    @Override
    public Flowable<BaseCodeBeen<List<PayedInfoBean>>> driverOrderPayedList(String token, int page, int limit) {
        return iHttpHelper.driverOrderPayedList(token, page, limit);
    }

    /**
     * Like the other body-only methods, the request content is fixed by the caller. This class
     * cannot add or alter any field in it.
     */
    @Override
    public Flowable<BaseCodeBeen> driverKProgressUpdate(RequestBody body) {
        return iHttpHelper.driverKProgressUpdate(body);
    }

    @Override
    public Flowable<BaseCodeBeen> driverBindBank(RequestBody body) {
        return iHttpHelper.driverBindBank(body);
    }

    @Override
    public Flowable<BaseCodeBeen> driverLogout(String token) {
        return iHttpHelper.driverLogout(token);
    }

    @Override
    public Flowable<BaseCodeBeen<DriverMoneyType>> driverTxMoneyDetail(String token) {
        return iHttpHelper.driverTxMoneyDetail(token);
    }

    @Override
    public Flowable<BaseCodeBeen> driverUpdateCalling(String token, String mobile, String orderId) {
        return iHttpHelper.driverUpdateCalling(token, mobile, orderId);
    }

    @Override
    public Flowable<BaseCodeBeen<List<NavMessage>>> dialogueDictList(String token) {
        return iHttpHelper.dialogueDictList(token);
    }

    @Override
    public Flowable<BaseCodeBeen<List<NavMessage>>> dialogueGetMessage(String token, String senderType, String sendTime) {
        return iHttpHelper.dialogueGetMessage(token, senderType, sendTime);
    }

    @Override
    public Flowable<BaseCodeBeen> dialogueSendMessage(String token, String code, String value, String publicDriverId, String orderNo) {
        return iHttpHelper.dialogueSendMessage(token, code, value, publicDriverId, orderNo);
    }

    @Override
    public Flowable<BaseCodeBeen> driverCashApply(RequestBody body) {
        return iHttpHelper.driverCashApply(body);
    }

    /**
     * The SMS request and the later driverCashApply body are separate calls. Any ordering between
     * them is left to the caller, since this class keeps no state linking them.
     */
    @Override
    public Flowable<BaseCodeBeen> driverCashSendSms(String token) {
        return iHttpHelper.driverCashSendSms(token);
    }

    @Override
    public Flowable<BaseCodeBeen<UploadOSSBean>> uploadRecorderFile(RequestBody body) {
        return iHttpHelper.uploadRecorderFile(body);
    }

    /**
     * The only method in this class with no parameters, so no token is passed with this request.
     */
    @Override
    public Flowable<BaseCodeBeen<List<CanNotReceiveReason>>> kOrderCanNotReceiveReason() {
        return iHttpHelper.kOrderCanNotReceiveReason();
    }

    /**
     * cancelReason sits between orderId and the coordinates, unlike kOrderReceive. Because all
     * five are Strings, a call site with the wrong order still compiles and is forwarded as
     * written.
     */
    @Override
    public Flowable<BaseCodeBeen> kOrderCanNotReceive(String token, String orderId, String cancelReason, String latitude, String longitude) {
        return iHttpHelper.kOrderCanNotReceive(token, orderId, cancelReason, latitude, longitude);
    }

    /**
     * speed, like latitude and longitude, is a String, so units and formatting are whatever the
     * caller supplies, and reportWhat passes unchanged. Each call produces a new helper call, with
     * nothing throttled or batched here.
     */
    @Override
    public Flowable<BaseCodeBeen> kReportGps(String token, String orderId, String reportWhat, String latitude, String longitude, String speed) {
        return iHttpHelper.kReportGps(token, orderId, reportWhat, latitude, longitude, speed);
    }
}
