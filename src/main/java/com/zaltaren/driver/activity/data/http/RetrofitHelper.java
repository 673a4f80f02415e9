/*
 * Wraps two service clients from RequestManager behind IHttpHelper, so that every method hands
 * back an RxJava Flowable. Nearly every method passes its arguments, unchanged and in the same
 * order, to the cached IUserService and composes the result with RxUtil.handleThread(). getUrl and
 * getUrlPost instead fetch an IAPIService for BaseUrl.getBaseUrlService() on each call, and they
 * map the raw ResponseBody to its text before that same transformer. The class does not check
 * arguments or read the returned BaseCodeBeen codes. Its only mutable state is the userApi field,
 * which the constructor sets and setUserApi can replace.
 */
package com.zaltaren.driver.activity.data.http;

import com.zaltaren.driver.activity.bean.InsuranceTime;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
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
import com.zaltaren.driver.api.BaseUrl;
import com.zaltaren.driver.api.RequestManager;
import com.zaltaren.driver.api.service.IAPIService;
import com.zaltaren.driver.api.service.IUserService;
import com.zaltaren.driver.fragment.data.BalanceDetailBean;
import com.zaltaren.driver.fragment.data.CashDetailBean;
import com.zaltaren.driver.fragment.data.MySpreadBean;
import com.zaltaren.driver.fragment.data.ContractInfo;
import com.zaltaren.driver.fragment.data.RejectedOrder;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.fragment.data.TokenInfo;
import com.zaltaren.driver.utils.recorder.UploadOSSBean;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Each method runs the service call at once to get a Flowable, but the map and compose steps added
 * here only build the chain. Their work happens later, when a subscriber requests items.
 */
public class RetrofitHelper implements IHttpHelper {

    /**
     * Backs every method except getUrl and getUrlPost. Each call reads this field at the moment it
     * is made, so a Flowable that was already returned keeps the service it was built from, even
     * after setUserApi replaces the field.
     */
    private IUserService userApi;

    /**
     * The user client is resolved from the RequestManager singleton once and then cached. Any
     * exception thrown while getting it leaves the constructor, and no helper is created.
     */
    public RetrofitHelper(){
        userApi = RequestManager.getInstance().getUserRetrofitClient();
    }

    /**
     * Unlike userApi, the API client is requested again on every call and keyed by the given base
     * URL. In this class that base URL is only ever BaseUrl.getBaseUrlService().
     */
    private IAPIService getApi(String baseUrl){
        return RequestManager.getInstance().getAPIRetrofitClient(baseUrl);
    }

    /**
     * Returns the cached service itself, so a caller that calls it directly gets a Flowable that
     * RxUtil.handleThread() has not been applied to.
     */
    public IUserService getUserApi() {
        return userApi;
    }

    /**
     * Swaps the service for all later calls on this helper. Null is accepted here, and after that
     * every userApi-based method throws NullPointerException when called, before any Flowable
     * exists.
     */
    public void setUserApi(IUserService userApi) {
        this.userApi = userApi;
    }

    /**
     * Fetches an arbitrary host through the API client rather than userApi. The host string is
     * passed on as is, and the reply is returned as text instead of a BaseCodeBeen.
     */
    @Override
    public Flowable<String> getUrl(String host) {
        return getApi(BaseUrl.getBaseUrlService()).getUrl(host)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody result) throws Exception {
                        // ResponseBody.string() reads the whole body into memory, decodes it with
                        // the charset from Content-Type (UTF-8 if none is given) and closes the
                        // body, so it can be read only once. An IOException thrown here leaves
                        // apply and reaches the subscriber as onError, not as an item.
                        return result.string();
                    }
                })
                .compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<String> getUrlPost(String host, RequestBody requestBody) {
        // Same pipeline as getUrl, plus the caller's RequestBody. The body's media type and
        // content are sent exactly as the caller built them.
        return getApi(BaseUrl.getBaseUrlService()).getUrlPost(host,requestBody)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody result) throws Exception {
                        // Because the reply is turned into a single String, a large reply is fully
                        // buffered before the transformer sees it.
                        return result.string();
                    }
                })
                .compose(RxUtil.handleThread());
    }

    /**
     * Methods that take only a RequestBody, like this one, carry every request field inside the
     * body the caller built. Nothing is added here, including a token, since there is no token
     * parameter. The raw BaseCodeBeen type declares no payload type.
     */
    @Override
    public Flowable<BaseCodeBeen> driverRegister(RequestBody requestBody) {
        return userApi.driverRegister(requestBody).compose(RxUtil.handleThread());
    }

    /**
     * Returns the same DriverHomeInfo payload type as getBaseinfo, but it is driven by a request
     * body instead of a token.
     */
    @Override
    public Flowable<BaseCodeBeen<DriverHomeInfo>> driverLogin(RequestBody requestBody) {
        return userApi.driverLogin(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverRefreshQrCode(String token) {
        return userApi.driverRefreshQrCode(token).compose(RxUtil.handleThread());
    }

    /**
     * Unlike driverRefreshQrCode, this variant also takes a carId and declares a String payload,
     * while the plain one uses the raw BaseCodeBeen.
     */
    @Override
    public Flowable<BaseCodeBeen<String>> driverRefreshQrCodeSingle(String token, String carId) {
        return userApi.driverRefreshQrCodeSingle(token,carId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverLogout(String token) {
        return userApi.driverLogout(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<CarInfo>> driverCarFullInfo(String token) {
        return userApi.driverCarFullInfo(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverMoneyType>> driverTxMoneyDetail(String token) {
        return userApi.driverTxMoneyDetail(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverHomeInfo>> getBaseinfo(String token) {
        return userApi.getBaseinfo(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverScheduleBean>> driverScheduleById(String token, String scheduleId) {
        return userApi.driverScheduleById(token,scheduleId).compose(RxUtil.handleThread());
    }

    /**
     * The date is sent as the caller's String with no formatting or parsing here, so its format
     * must match what the service expects.
     */
    @Override
    public Flowable<BaseCodeBeen<List<DriverScheduleBean>>> driverScheduleList(String token, String date) {
        return userApi.driverScheduleList(token,date).compose(RxUtil.handleThread());
    }


    @Override
    public Flowable<BaseCodeBeen<List<CarUserInfo>>> driverScheduleUserList(String token, String scheduleId) {
        return userApi.driverScheduleUserList(token,scheduleId).compose(RxUtil.handleThread());
    }

    /**
     * This up-car call sends only token and orderId. cjcDriverOrderUpCar and kOrderUpCar are
     * separate endpoints that also carry coordinates.
     */
    @Override
    public Flowable<BaseCodeBeen> passengerUpCar(String token,String orderId) {
        return userApi.passengerUpCar(token,orderId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<UploadOSSBean>> uploadRecorderFile(RequestBody requestBody) {
        return userApi.uploadRecorderFile(requestBody).compose(RxUtil.handleThread());
    }

    /**
     * All five parameters are Strings forwarded by position, so swapping two of them, such as
     * message and msgType, still compiles and is sent wrongly.
     */
    @Override
    public Flowable<BaseCodeBeen> dialogueSendMessage(String token, String scheduleId, String message, String sendmsgid,String msgType) {
        return userApi.dialogueSendMessage(token,scheduleId,message,sendmsgid,msgType).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<NavMessage>>> dialogueGetMessage(String token, String scheduleId, String msgid) {
        return userApi.dialogueGetMessage(token, scheduleId, msgid).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<NavMessage>>> dialogueDictList(String token) {
        return userApi.dialogueDictList(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverUpdateCalling(String token, String mobile, String orderId) {
        return userApi.driverUpdateCalling(token,mobile,orderId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderAddfee(String token, String orderId, String fee, String feeRemark) {
        return userApi.driverKOrderAddfee(token, orderId, fee, feeRemark).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderConfirmArrivalPickUpPoint(String token, String scheduleId, String latitude, String longitude) {
        return userApi.driverKOrderConfirmArrivalPickUpPoint(token,scheduleId,latitude,longitude).compose(RxUtil.handleThread());
    }

    /**
     * status is a primitive int, so unlike the boxed parameters elsewhere in this class it can
     * never reach the service as null.
     */
    @Override
    public Flowable<BaseCodeBeen> driverKToggleStatus(String token, int status) {
        return userApi.driverKToggleStatus(token, status).compose(RxUtil.handleThread());
    }




    @Override
    public Flowable<BaseCodeBeen> driverCarApply(RequestBody requestBody) {
        return userApi.driverCarApply(requestBody).compose(RxUtil.handleThread());
    }

    /**
     * This is one of three methods, with cjcDriverOfflinePayment and passengerPay, that return an
     * AppPayIdentifier payload.
     */
    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> driverMonthlyRentPay(String token, String carId, String cardTypes) {
        return userApi.driverMonthlyRentPay(token, carId, cardTypes).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverBindBank(RequestBody requestBody) {
        return userApi.driverBindBank(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverCashApply(RequestBody requestBody) {
        return userApi.driverCashApply(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<CashDetailBean>>> driverCashDetail(RequestBody requestBody) {
        return userApi.driverCashDetail(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverCashSendSms(String token) {
        return userApi.driverCashSendSms(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<BalanceDetailBean>>> driverBalanceDetail(RequestBody requestBody) {
        return userApi.driverBalanceDetail(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<InsuranceTime>>> driverInsuranceTip(String token) {
        return userApi.driverInsuranceTip(token).compose(RxUtil.handleThread());
    }

    /**************************************************citykc start*************************************************************/
    @Override
    public Flowable<BaseCodeBeen<List<PayedInfoBean>>> driverOrderPayedList(String token, int pageNo, int pageSize) {
        // Paging here is ordered page number first, then page size. driverOnlineDurationList takes
        // the limit first, so driverOrderPayedList(token, 1, 20) and
        // driverOnlineDurationList(token, 20, 1) both ask for page 1 of 20 rows.
        return userApi.driverOrderPayedList(token,pageNo,pageSize).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<TokenInfo>>> driverMySpreadList(String token, int pageNo, int pageSize) {
        return userApi.driverMySpreadList(token,pageNo,pageSize).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<String>> driverMySpreadTotalmoney(String token) {
        return userApi.driverMySpreadTotalmoney(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<MySpreadBean>> driverMySpreadStat(String token) {
        return userApi.driverMySpreadStat(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<RechargeDetailBean>>> driverRechargeDetail(String token, int status, int rangDate) {
        // status and rangDate are plain ints forwarded unchanged. Which values are valid is not
        // checked in this class.
        return userApi.driverRechargeDetail(token,status,rangDate).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<CashRecord>>> driverOnlineDurationList(String token, int limit, int Page) {
        return userApi.driverOnlineDurationList(token,limit,Page).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<ContractInfo>> driverOnlineDurationmonth(String token, String contractId) {
        return userApi.driverOnlineDurationmonth(token,contractId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<SortList>>> cjcDriverSortList(String token, int limit, int Page, String lineid) {
        // Limit comes before page, followed by the line id as a String.
        return userApi.cjcDriverSortList(token,limit,Page,lineid).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverWorkSort>> cjcDriverGetDriverSort(String token) {
        return userApi.cjcDriverGetDriverSort(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<CjcDriverBalance>> cjcDriverBalance(String token) {
        return userApi.cjcDriverBalance(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverTodayData>> cjcDriverGetTodayData(String token) {
        return userApi.cjcDriverGetTodayData(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<CjcSchedulingInfo>>> cjcDriverGetScheduling(String token, String date) {
        return userApi.cjcDriverGetScheduling(token,date).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDriverGetLineInfo(String token) {
        return userApi.cjcDriverGetLineInfo(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<String>> cjcDriverGetDriverType(String token) {
        return userApi.cjcDriverGetDriverType(token).compose(RxUtil.handleThread());
    }

    /**
     * Eight values go out in this order. maxBookCount and allowSameCity are Strings while
     * smsNotice is a primitive int, so numeric text for the first two is not checked here.
     */
    @Override
    public Flowable<BaseCodeBeen> cjcDriverAddScheduling(String token, String date, String lineId, String driverId, String bookBeginTime, String maxBookCount, String allowSameCity, int smsNotice) {
        return userApi.cjcDriverAddScheduling(token,date,lineId,driverId,bookBeginTime,maxBookCount,allowSameCity,smsNotice).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDispathDriverGetLineInfo(String token, Long driverId) {
        // driverId is a boxed Long, so a null is passed to the service unchanged rather than
        // causing an unboxing error in this class.
        return userApi.cjcDispathDriverGetLineInfo(token,driverId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverDeleteScheduling(String token, String schid) {
        return userApi.cjcDriverDeleteScheduling(token,schid).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverUpdateSchedulingSeatNumber(String token, String schid, String allowcount) {
        // The new seat count travels as a String and is not parsed here.
        return userApi.cjcDriverUpdateSchedulingSeatNumber(token,schid,allowcount).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOperateScheduling(String token, String schid) {
        return userApi.cjcDriverOperateScheduling(token,schid).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderAssigendToMe(String schid, String token, String orderType) {
        // This is the only method in the class that puts the schedule id ahead of the token.
        // Callers must keep that order, because both are Strings and a mix-up still compiles.
        return userApi.cjcDriverOrderAssigendToMe(schid, token, orderType).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderCanNotReceive(String token, String scheduledId) {
        return userApi.cjcDriverOrderCanNotReceive (token, scheduledId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderReceive(String token, String scheduledId) {
        return userApi.cjcDriverOrderReceive (token, scheduledId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriverOrderOnGoingOrder(String token) {
        return userApi.cjcDriverOrderOnGoingOrder(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderHistory(String token, int limit, int Page, String beginDate) {
        // beginDate is a String passed without reformatting, after limit and page.
        return userApi.cjcDriverOrderHistory(token,limit,Page,beginDate).compose(RxUtil.handleThread());
    }


    @Override
    public Flowable<BaseCodeBeen> cjcDriveOrderCancelSm(String token, String scheduledId) {
        return userApi.cjcDriveOrderCancelSm(token, scheduledId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriveGetOrderbyschid(String token, String scheduledId) {
        return userApi.cjcDriveGetOrderbyschid(token,scheduledId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDispathQueryOrder(String token, int limit, String date, String mobile, String operatorName, int Page, int orderType) {
        // Seven arguments are forwarded by position. Note that Page sits after the two String
        // filters rather than next to limit.
        return userApi.cjcDispathQueryOrder(token,limit,date,mobile,operatorName,Page,orderType).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderUpCar(String token, String orderId, String latitude, String longitude,String schedulingId) {
        // Coordinates are Strings, so the caller decides their textual precision. schedulingId
        // comes last, after latitude and longitude.
        return userApi.cjcDriverOrderUpCar(token,orderId,latitude,longitude,schedulingId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverOrderArrive(String token, String orderId, String latitude, String longitude, String schedulingId) {
        return userApi.cjcDriverOrderArrive(token,orderId,latitude,longitude,schedulingId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverStartTrip(String token, String scheduledId, String latitude, String longitude) {
        // Start and finish of a trip share this signature and differ only in the endpoint called.
        // Each one identifies the trip by scheduledId together with the current coordinates.
        return userApi.cjcDriverStartTrip(token,scheduledId,latitude,longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcDriverFinishTrip(String token, String scheduledId, String latitude, String longitude) {
        return userApi.cjcDriverFinishTrip(token,scheduledId,latitude,longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> cjcDriverOfflinePayment(String token, String scheduledId) {
        return userApi.cjcDriverOfflinePayment(token, scheduledId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverNowLine>> cjcDriverLine(String token) {
        return userApi.cjcDriverLine(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcGoToWork(String token, String latitude, String longitude) {
        // cjcGoToWork and kGoToWork have the same parameters but call different endpoints, so
        // choosing the wrong one compiles without complaint.
        return userApi.cjcGoToWork(token, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> cjcGoOffWork(String token, String latitude, String longitude) {
        return userApi.cjcGoOffWork(token, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<DriverVO>>> dispatchDriverInfo(String token) {
        return userApi.dispatchDriverInfo(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> passengerAdd(RequestBody requestBody) {
        return userApi.passengerAdd(requestBody).compose(RxUtil.handleThread());
    }

    /**
     * Thirteen values are forwarded by position, mixing String, Long and Integer. downAddress is a
     * Long placed between upLongitude and downLatitude. Every boxed value, including seats, can be
     * null and is passed on without a check.
     */
    @Override
    public Flowable<BaseCodeBeen> dispathCreateNewOrder(String token, Long custId, String custName, Long custPhone, Long schid,
                                                        String upAddress, String upLatitude,
                                                        String upLongitude,Long downAddress,String downLatitude,
                                                        String downLongitude ,String remark,Integer seats) {
        return userApi.dispathCreateNewOrder(token, custId, custName, custPhone, schid, upAddress, upLatitude, upLongitude,
                downAddress, downLatitude ,downLongitude,remark,seats)
                .compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> dispathOrderCanel(String token, String scheduledId) {
        return userApi.dispathOrderCanel(token,scheduledId).compose(RxUtil.handleThread());
    }

    /**
     * Logs in with credentials and a type code instead of a token. It declares the same AgentUser
     * payload as agentDispatchBaseInfo.
     */
    @Override
    public Flowable<BaseCodeBeen<AgentUser>> agentDispatchLogin(String username, String password, int type) {
        return userApi.agentDispatchLogin(username,password,type).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<AgentUser>> agentDispatchBaseInfo(String token) {
        return userApi.agentDispatchBaseInfo(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<AgentNoteMsg>>> agentDriverMessage(String token) {
        return userApi.agentDriverMessage(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<SecretMobile>> commonSecretMobile(String token) {
        return userApi.commonSecretMobile(token).compose(RxUtil.handleThread());
    }

    /**
     * passengerMobile is handed to the service as it is; the SecretMobile result comes back unchanged.
     */
    @Override
    public Flowable<BaseCodeBeen<SecretMobile>> commonSecretCallPhone(String token, String passengerMobile) {
        return userApi.commonSecretCallPhone(token,passengerMobile).compose(RxUtil.handleThread());
    }
    @Override
    public Flowable<BaseCodeBeen<AppPayIdentifier>> passengerPay(String token, String orderId) {
        // Returns payment identifiers for an order in the AppPayIdentifier shape also used by
        // driverMonthlyRentPay.
        return userApi.passengerPay(token, orderId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> getPhoneMessage(String token) {
        return userApi.getPhoneMessage(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<DriverTitleReason>> zbfDriverCloseReason(String token) {
        return userApi.zbfDriverCloseReason(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kSuspEndWork(String token, String latitude, String longitude) {
        // Takes token and coordinates, the same shape as the go-to-work and go-off-work calls.
        return userApi.kSuspEndWork(token, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverLoginPwdModify(String token, String oldPwd, String newPwd) {
        // Both passwords are forwarded as the given Strings, and this class does not transform
        // them.
        return userApi.driverLoginPwdModify(token, oldPwd, newPwd).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> orderMoneyAdjust(String token, String orderId, Double realmoney) {
        // realmoney is a boxed Double, so null is forwarded unchanged. Any rounding of the amount
        // happens before this call or in the service.
        return userApi.orderMoneyAdjust(token, orderId, realmoney).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<String>> zbfPublicDriverVideoPlay(String token, String orderId) {
        return userApi.zbfPublicDriverVideoPlay(token, orderId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> passengerFlowup(String token, String orderId) {
        return userApi.passengerFlowup(token, orderId).compose(RxUtil.handleThread());
    }




    /**************************************************citykc end*************************************************************/



    /**************************************************Kuaiche start*************************************************************/


    @Override
    public Flowable<BaseCodeBeen> kReportGps(String token, String heading, String latitude, String longitude, String speed,
                                             String reportTime) {
        // All six values, including speed and reportTime, are Strings, so the caller formats
        // numbers and timestamps before reporting.
        return userApi.kReportGps(token, heading, latitude, longitude, speed, reportTime).compose(RxUtil.handleThread());
    }
    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyReceiving(String token) {
        return userApi.kOrderMyReceiving(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyGoing(String token) {
        return userApi.kOrderMyGoing(token).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderHisList(RequestBody requestBody) {
        return userApi.kOrderHisList(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kGoToWork(String token, String latitude, String longitude) {
        return userApi.kGoToWork(token, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kGoOffWork(String token, String latitude, String longitude) {
        return userApi.kGoOffWork(token, latitude, longitude).compose(RxUtil.handleThread());
    }

    /**
     * This is the only method in the class that takes no arguments at all, so the request carries
     * no token from this helper.
     */
    @Override
    public Flowable<BaseCodeBeen<List<CanNotReceiveReason>>> kOrderCanNotReceiveReason() {
        return userApi.kOrderCanNotReceiveReason().compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kOrderCanNotReceive(String token, String orderId, String reasonType, String content,String videoUrl) {
        // videoUrl is passed after reasonType and content. All five parameters are Strings, so
        // their order is only enforced by position.
        return userApi.kOrderCanNotReceive(token, orderId, reasonType, content, videoUrl).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<KcOrder>> kOrderReceive(String token, String orderId, String latitude, String longitude) {
        // Accepting an order declares a KcOrder payload, while kOrderDetail and kOrderMyGoing use
        // KcNowOrder.
        return userApi.kOrderReceive(token, orderId, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<KcNowOrder>> kOrderDetail(String token, String orderId) {
        return userApi.kOrderDetail(token, orderId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kOrderArrive(String token, String orderId, String latitude, String longitude, String address,String filetype) {
        // The arrival report adds an address and a filetype String after the coordinates.
        return userApi.kOrderArrive(token, orderId, latitude, longitude, address, filetype).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kOrderUpCar(String token, String orderId, String latitude, String longitude) {
        return userApi.kOrderUpCar(token, orderId, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<KcNowOrder>> driverKOrderConfirmCost(String token, String scheduleId, String cost, String latitude, String longitude) {
        // Confirming the cost returns a KcNowOrder payload, while the pickup and pickup-point
        // confirmations use the raw BaseCodeBeen.
        return userApi.driverKOrderConfirmCost(token, scheduleId, cost, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverKOrderConfirmPickup(String token, String scheduleId, String latitude, String longitude) {
        return userApi.driverKOrderConfirmPickup(token, scheduleId, latitude, longitude).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverDepart(String token, String scheduleId) {
        return userApi.driverDepart(token, scheduleId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverArrive(String token, String scheduleId) {
        return userApi.driverArrive(token, scheduleId).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen<List<RejectedOrder>>> driverKOrderRejectList(String token, int limit, int currPage) {
        // Rejected orders are paged with the limit first and then currPage.
        return userApi.driverKOrderRejectList(token, limit, currPage).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> driverKProgressUpdate(RequestBody requestBody) {
        // The progress update is fully described by the caller's body, and nothing is added here.
        return userApi.driverKProgressUpdate(requestBody).compose(RxUtil.handleThread());
    }

    @Override
    public Flowable<BaseCodeBeen> kContinueWork(String token, String orderId,String remark) {
        // remark is forwarded as given after orderId, with no check for null or empty text.
        return userApi.kContinueWork(token, orderId,remark).compose(RxUtil.handleThread());
    }

    /**************************************************Kuaiche end*************************************************************/
}
