/*
 * Declares the driver app's HTTP calls as a Retrofit interface, so Retrofit builds each request
 * from the annotations alone and no method here has a body. Every method is a POST that returns an
 * RxJava Flowable of BaseCodeBeen. With the usual RxJava call adapter, a Flowable sends its
 * request only when subscribed and sends it again for each new subscriber. Arguments travel either
 * as URL query parameters or as one caller-built RequestBody, never both in one call. Most calls
 * take a token query value that the caller supplies on every request. Paths sit under several root
 * prefixes on one host, while the two calls at the end use absolute URLs that bypass the base URL.
 */
package com.zaltaren.driver.api.service;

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

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each relative path starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path segment the base URL has. The two full https URLs at the end replace the base
 * URL entirely.
 */
public interface IUserService {
    /**
     * All three arguments go in the query string even though the method is POST. Retrofit leaves
     * out a query key whose value is null instead of sending an empty one.
     */
    @POST("/tycxapi/passengerdriver/dialogue/getmessage")
    Flowable<BaseCodeBeen<List<NavMessage>>> dialogueGetMessage(@Query("operClient") String operClient,
                                                                @Query("orderId") String orderId,
                                                                @Query("token") String token);

    /**
     * The message content goes in the query string, not a body, so Retrofit URL-encodes it and
     * long text makes the request URL long.
     */
    @POST("/tycxapi/passengerdriver/dialogue/sendmessage")
    Flowable<BaseCodeBeen> dialogueSendMessage(@Query("content") String content,
                                               @Query("operClient") String operClient,
                                               @Query("orderId") String orderId,
                                               @Query("orderType") String orderType,
                                               @Query("token") String token);

    /**
     * The Java parameter is named operClient, but its value is sent under the query key type. Only
     * the annotation name reaches the server. The reply has the same NavMessage list shape as
     * dialogueGetMessage.
     */
    @POST("/tycxapi/passengerdriver/dialogue/getdialoguedictlist")
    Flowable<BaseCodeBeen<List<NavMessage>>> dialogueDictList(@Query("type") String operClient);

    /**
     * Looks up a SecretMobile by orderId alone, with no token in the query.
     */
    @POST("/tycxapi/common/secret/mobile")
    Flowable<BaseCodeBeen<SecretMobile>> commonSecretMobile(@Query("orderId") String orderId);

    /**
     * Returns the same SecretMobile type as commonSecretMobile, but is keyed by token and
     * passengerMobile instead of an order id.
     */
    @POST("/tycxapi/common/token/call/mobile")
    Flowable<BaseCodeBeen<SecretMobile>> commonSecretCallPhone(@Query("token") String token,
                                                               @Query("passengerMobile") String passengerMobile);

    /**
     * The int isAgent is sent as decimal text under the key type, so passing 1 produces type=1. A
     * primitive int can't be null, so the key is always present.
     */
    @POST("/tycxapi/agent/dispatch/login")
    Flowable<BaseCodeBeen<AgentUser>> agentDispatchLogin(@Query("userName") String userName,
                                                 @Query("passWord") String password,
                                                 @Query("type") int isAgent);

    /**
     * Returns the same AgentUser shape as agentDispatchLogin, but needs only the token.
     */
    @POST("/tycxapi/agent/dispatch/baseinfo")
    Flowable<BaseCodeBeen<AgentUser>> agentDispatchBaseInfo(@Query("token") String token);

    /**
     * Returns the list of AgentNoteMsg for the given token.
     */
    @POST("/tycxapi/agent/getagentdrivermessage")
    Flowable<BaseCodeBeen<List<AgentNoteMsg>>> agentDriverMessage(@Query("token") String token);

    /**
     * The whole login form travels in the caller-built body. Its media type and encoding come from
     * how the caller created the RequestBody, not from this interface.
     */
    @POST("/tycxapi/driver/login")
    Flowable<BaseCodeBeen<DriverHomeInfo>> driverLogin(@Body RequestBody body);

    /**
     * months and money are Strings, so the caller decides their formatting. The reply is an
     * AppPayIdentifier, the same payload type as passengerPay and cjcDriverOfflinePayment.
     */
    @POST("/tycxapi/driver/monthlyrent/pay")
    Flowable<BaseCodeBeen<AppPayIdentifier>> driverMonthlyRentPay(@Query("token") String token, @Query("months") String months, @Query("money") String money);

    /**
     * Bank binding sends its form in a body and gets back a raw BaseCodeBeen with no typed
     * payload, so only the wrapper's own fields are available to the caller.
     */
    @POST("/tycxapi/driver/bindbank")
    Flowable<BaseCodeBeen> driverBindBank(@Body RequestBody body);

    /**
     * Records a call to mobile for orderId. Only the wrapper comes back.
     */
    @POST("/tycxapi/driver/update/calling")
    Flowable<BaseCodeBeen> driverUpdateCalling(@Query("token") String token, @Query("mobile") String mobile,
                                               @Query("orderId") String orderId);

    /**
     * Cash withdrawal fields travel in the caller-built body rather than as query keys.
     */
    @POST("/tycxapi/driver/cash/apply")
    Flowable<BaseCodeBeen> driverCashApply(@Body RequestBody params);

    /**
     * Takes only the token; the target number is not passed here.
     */
    @POST("/tycxapi/driver/cash/sendsms")
    Flowable<BaseCodeBeen> driverCashSendSms(@Query("token") String token);

    /**
     * The new password and the smsCode go out together in one request, so the SMS code must be
     * obtained before this call is made.
     */
    @POST("/tycxapi/driver/loginpassword/modify")
    Flowable<BaseCodeBeen> driverLoginPwdModify(@Query("token") String token,
                                                @Query("newLoginPassword") String newLoginPassword,
                                                @Query("smsCode") String smsCode);

    /**
     * Sends only the token; the reply has no typed payload.
     */
    @POST("/tycxapi/driver/logout")
    Flowable<BaseCodeBeen> driverLogout(@Query("token") String token);

    /**
     * opt is a primitive int, so it is always sent, even when zero; passing 0 produces opt=0.
     */
    @POST("/tycxapi/driver/k/toggle/status")
    Flowable<BaseCodeBeen> driverKToggleStatus(@Query("token") String token,
                                               @Query("opt") int opt);

    /**
     * The k work-state calls take token, then latitude, then longitude. The cjc trip calls further
     * down take longitude first, so argument order differs between the two groups.
     */
    @POST("/tycxapi/driver/k/gotowork")
    Flowable<BaseCodeBeen> kGoToWork(@Query("token") String token,
                                     @Query("latitude") String latitude,
                                     @Query("longitude") String longitude);

    /**
     * Uses the same three query keys as kGoToWork.
     */
    @POST("/tycxapi/driver/k/gooffwork")
    Flowable<BaseCodeBeen> kGoOffWork(@Query("token") String token,
                                      @Query("latitude") String latitude,
                                      @Query("longitude") String longitude);

    /**
     * Returns DriverHomeInfo, the same payload type as the driverLogin reply, using only the
     * token.
     */
    @POST("/tycxapi/driver/baseinfo/get")
    Flowable<BaseCodeBeen<DriverHomeInfo>> getBaseinfo(@Query("token") String token);

    /**
     * Takes a mobile number and no token.
     */
    @POST("/tycxapi/driver/sendsms")
    Flowable<BaseCodeBeen> getPhoneMessage(@Query("mobile") String mobile);

    /**
     * Registration sends its whole form in the caller-built body.
     */
    @POST("/tycxapi/driver/register")
    Flowable<BaseCodeBeen> driverRegister(@Body RequestBody params);

    /**
     * Filters and paging for the balance history travel inside the body, unlike the list calls
     * that use page and pageSize query keys.
     */
    @POST("/tycxapi/driver/balance/detail")
    Flowable<BaseCodeBeen<List<BalanceDetailBean>>> driverBalanceDetail(@Body RequestBody params);

    /**
     * Like driverBalanceDetail, this call takes all its criteria in the body.
     */
    @POST("/tycxapi/driver/cash/detail")
    Flowable<BaseCodeBeen<List<CashDetailBean>>> driverCashDetail(@Body RequestBody params);

    /**
     * Sends the car application form as a body and returns only the wrapper.
     */
    @POST("/tycxapi/driver/car/apply")
    Flowable<BaseCodeBeen> driverCarApply(@Body RequestBody params);

    /**
     * Returns the CarInfo for the token.
     */
    @POST("/tycxapi/driver/drivercar/fullinfo")
    Flowable<BaseCodeBeen<CarInfo>> driverCarFullInfo(@Query("token") String token);

    /**
     * page and pageSize are primitive ints, so both are always sent; page 1 with pageSize 20
     * produces page=1&pageSize=20. The result is a list of CashRecord.
     */
    @POST("/tycxapi/driver/online/duration/list")
    Flowable<BaseCodeBeen<List<CashRecord>>> driverOnlineDurationList(@Query("token") String token,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * month is a String sent exactly as the caller formats it. The reply is a single ContractInfo.
     */
    @POST("/tycxapi/driver/online/duration/month")
    Flowable<BaseCodeBeen<ContractInfo>> driverOnlineDurationmonth(@Query("token") String token, @Query("month") String month);

    /**
     * Paged like driverOnlineDurationList, with both ints always present. The result is a list of
     * TokenInfo.
     */
    @POST("/tycxapi/driver/myspread/list")
    Flowable<BaseCodeBeen<List<TokenInfo>>> driverMySpreadList(@Query("token") String token,
                                                               @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * The upload content and its multipart or other encoding are whatever the caller put into the
     * RequestBody. The reply is an UploadOSSBean.
     */
    @POST("/tycxapi/files/upload")
    Flowable<BaseCodeBeen<UploadOSSBean>> uploadRecorderFile(@Body RequestBody param);

    /**
     * Returns a DriverMoneyType for the token.
     */
    @POST("/tycxapi/driver/mybalance/money/detail")
    Flowable<BaseCodeBeen<DriverMoneyType>> driverTxMoneyDetail(@Query("token") String token);

    /**
     * The payload is a bare String, so any numeric parsing of the total is left to the caller.
     */
    @POST("/tycxapi/driver/myspread/totalmoney")
    Flowable<BaseCodeBeen<String>> driverMySpreadTotalmoney(@Query("token") String token);

    /**
     * Returns the MySpreadBean statistics for the token.
     */
    @POST("/tycxapi/driver/myspread/stat")
    Flowable<BaseCodeBeen<MySpreadBean>> driverMySpreadStat(@Query("token") String token);

    /**
     * History criteria go in the body. The result uses the KcNowOrder shape shared with the
     * current-order lists.
     */
    @POST("/tycxapi/driver/k/Order/hislist")
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderHisList(@Body RequestBody params);

    /**
     * Takes no parameters at all, not even a token, so the reason list can be loaded before any
     * order is involved.
     */
    @POST("/tycxapi/driver/k/Order/cannotreceive/reason")
    Flowable<BaseCodeBeen<List<CanNotReceiveReason>>> kOrderCanNotReceiveReason();

    /**
     * The chosen reason travels as a String query value together with the order id and the current
     * position.
     */
    @POST("/tycxapi/driver/k/Order/cannotreceive")
    Flowable<BaseCodeBeen> kOrderCanNotReceive(@Query("token") String token,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude,
                                               @Query("orderId") String orderId,
                                               @Query("reason") String reason);

    /**
     * Besides the position and the order, distance and trackId are sent as Strings exactly as the
     * caller formats them. A null value drops its key.
     */
    @POST("/tycxapi/driver/k/Order/arrive")
    Flowable<BaseCodeBeen> kOrderArrive(@Query("token") String token,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude,
                                        @Query("orderId") String orderId,
                                        @Query("distance") String distance,
                                        @Query("trackId") String trackId);

    /**
     * Carries the token, the position and orderId; the reply has no typed payload.
     */
    @POST("/tycxapi/driver/k/Order/upcar")
    Flowable<BaseCodeBeen> kOrderUpCar(@Query("token") String token,
                                       @Query("latitude") String latitude,
                                       @Query("longitude") String longitude,
                                       @Query("orderId") String orderId);

    /**
     * Marked Deprecated, so javac warns at each call site. It is the only call here whose payload
     * is a KcOrder rather than a KcNowOrder.
     */
    @Deprecated
    @POST("/tycxapi/driver/k/Order/receive")
    Flowable<BaseCodeBeen<KcOrder>> kOrderReceive(@Query("token") String token,
                                                  @Query("latitude") String latitude,
                                                  @Query("longitude") String longitude,
                                                  @Query("orderId") String orderId);


    /**
     * Returns the KcNowOrder list under /tycxapi, keyed by token only.
     */
    @POST("/tycxapi/driver/k/Order/myreceiving")
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyReceiving(@Query("token") String token);

    /**
     * Uses the /tycxorder prefix rather than /tycxapi, so it reaches a different root path on the
     * same host. kOrderDetail and driverKProgressUpdate share that prefix.
     */
    @POST("/tycxorder/driver/k/Order/mygoing")
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyGoing(@Query("token") String token);

    /**
     * In this call and the next, orderId comes before the coordinates in the parameter list.
     * Callers must follow this order because all four arguments are Strings and a swap compiles.
     */
    @POST("/tycxapi/driver/k/Order/confirm/pickup")
    Flowable<BaseCodeBeen> driverKOrderConfirmPickup(@Query("token") String token,
                                                     @Query("orderId") String orderId,
                                                     @Query("latitude") String latitude,
                                                     @Query("longitude") String longitude);

    /**
     * Has the same four query keys as driverKOrderConfirmPickup and differs only in path.
     */
    @POST("/tycxapi/driver/k/Order/confirm/arrival/pickup/point")
    Flowable<BaseCodeBeen> driverKOrderConfirmArrivalPickUpPoint(@Query("token") String token,
                                                                 @Query("orderId") String orderId,
                                                                 @Query("latitude") String latitude,
                                                                 @Query("longitude") String longitude);

    /**
     * Sends distance with the position and gets back a KcNowOrder, so the caller receives the
     * order as it stands after the cost is confirmed.
     */
    @POST("/tycxapi/driver/k/Order/confirm/cost")
    Flowable<BaseCodeBeen<KcNowOrder>> driverKOrderConfirmCost(@Query("token") String token, @Query("orderId") String orderId,
                                                               @Query("distance") String distance,
                                                               @Query("latitude") String latitude,
                                                               @Query("longitude") String longitude);

    /**
     * Fetches one KcNowOrder under the /tycxorder prefix.
     */
    @POST("/tycxorder/driver/k/Order/detail")
    Flowable<BaseCodeBeen<KcNowOrder>> kOrderDetail(@Query("token") String token, @Query("orderId") String orderId);

    /**
     * The progress update is posted as a body under the /tycxorder prefix.
     */
    @POST("/tycxorder/driver/k/Order/progress/update")
    Flowable<BaseCodeBeen> driverKProgressUpdate(@Body RequestBody params);

    /**
     * Takes the same token, latitude, longitude order as kGoToWork.
     */
    @POST("/tycxapi/driver/k/continuework")
    Flowable<BaseCodeBeen> kContinueWork(@Query("token") String token,
                                         @Query("latitude") String latitude,
                                         @Query("longitude") String longitude);

    /**
     * Uses the same three query keys as kContinueWork.
     */
    @POST("/tycxapi/driver/k/suspendwork")
    Flowable<BaseCodeBeen> kSuspEndWork(@Query("token") String token,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude);

    /**
     * This is the only call under the /tycxgps prefix. ag, sp and areaCode are sent as the
     * caller's Strings, and any null among them is omitted from the URL.
     */
    @POST("/tycxgps/driver/k/reportgps")
    Flowable<BaseCodeBeen> kReportGps(@Query("token") String token,
                                      @Query("latitude") String latitude,
                                      @Query("longitude") String longitude,
                                      @Query("ag") String ag,
                                      @Query("sp") String sp,
                                      @Query("areaCode") String areaCode);

    /**
     * Paged list of PayedInfoBean; both int paging values are always sent.
     */
    @POST("/tycxapi/driver/order/payed/list")
    Flowable<BaseCodeBeen<List<PayedInfoBean>>> driverOrderPayedList(@Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Paged list of RechargeDetailBean, built the same way as driverOrderPayedList.
     */
    @POST("/tycxapi/driver/recharge/detail")
    Flowable<BaseCodeBeen<List<RechargeDetailBean>>> driverRechargeDetail(@Query("token") String token,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Marked Deprecated and returns no typed payload. driverRefreshQrCodeSingle takes a type and
     * returns the code as a String.
     */
    @Deprecated
    @POST("/tycxapi/driver/refresh/qrcode")
    Flowable<BaseCodeBeen> driverRefreshQrCode(@Query("token") String token);

    /**
     * The String payload is the result for the requested type.
     */
    @POST("/tycxapi/driver/refresh/qrcode/single")
    Flowable<BaseCodeBeen<String>> driverRefreshQrCodeSingle(@Query("token") String token, @Query("type") String type);

    /**
     * sDate is passed through as the caller formats it.
     */
    @POST("/tycxapi/driver/schedule/list")
    Flowable<BaseCodeBeen<List<DriverScheduleBean>>> driverScheduleList(@Query("token") String token,
                                                                        @Query("sDate") String sDate);

    /**
     * Returns one DriverScheduleBean by scheduleId.
     */
    @POST("/tycxapi/driver/schedule/getbyid")
    Flowable<BaseCodeBeen<DriverScheduleBean>> driverScheduleById(@Query("token") String token,
                                                                  @Query("scheduleId") String scheduleId);

    /**
     * Returns the CarUserInfo list for one schedule.
     */
    @POST("/tycxapi/driver/schedule/passenger/list")
    Flowable<BaseCodeBeen<List<CarUserInfo>>> driverScheduleUserList(@Query("token") String token, @Query("scheduleId") String scheduleId);

    /**
     * Depart and arrive both identify the schedule only by scheduleId, with no position sent.
     */
    @POST("/tycxapi/driver/schedule/depart")
    Flowable<BaseCodeBeen> driverDepart(@Query("token") String token, @Query("scheduleId") String scheduleId);

    /**
     * Mirrors driverDepart with the same two keys.
     */
    @POST("/tycxapi/driver/schedule/arrive")
    Flowable<BaseCodeBeen> driverArrive(@Query("token") String token, @Query("scheduleId") String scheduleId);

    /**
     * Returns a list of InsuranceTime entries for the token.
     */
    @POST("/tycxapi/driver/insurancetip")
    Flowable<BaseCodeBeen<List<InsuranceTime>>> driverInsuranceTip(@Query("token") String token);

    /**
     * Adding a passenger sends a caller-built body instead of query keys.
     */
    @POST("/tycxapi/driver/schedule/passenger/add")
    Flowable<BaseCodeBeen> passengerAdd(@Body RequestBody param);

    /**
     * Acts on one order by orderId; only the wrapper comes back.
     */
    @POST("/tycxapi/driver/schedule/passenger/upcar")
    Flowable<BaseCodeBeen> passengerUpCar(@Query("token") String token, @Query("orderId") String orderId);

    /**
     * Returns an AppPayIdentifier for the order, the same payload type as driverMonthlyRentPay.
     */
    @POST("/tycxapi/driver/schedule/passenger/pay")
    Flowable<BaseCodeBeen<AppPayIdentifier>> passengerPay(@Query("token") String token, @Query("orderId") String orderId);

    /**
     * Takes token and orderId, like passengerUpCar.
     */
    @POST("/tycxapi/driver/schedule/passenger/flowup")
    Flowable<BaseCodeBeen> passengerFlowup(@Query("token") String token, @Query("orderId") String orderId);

    /**
     * Returns a list of DriverVO for the token.
     */
    @POST("/tycxapi/driver/dispatch/driver/info")
    Flowable<BaseCodeBeen<List<DriverVO>>> dispatchDriverInfo(@Query("token") String token);

    /**
     * Both fee amounts are Strings sent exactly as the caller formats them. If one is null, that
     * key is left out rather than sent as zero.
     */
    @POST("/tycxapi/driver/k/Order/addfee")
    Flowable<BaseCodeBeen> driverKOrderAddfee(@Query("token") String token,
                                              @Query("orderId") String orderId,
                                              @Query("highspeedMoney") String highspeedMoney,
                                              @Query("parkMoney") String parkMoney);

    /**
     * Paged list of RejectedOrder with int paging values that are always present.
     */
    @POST("/tycxapi/driver/k/order/reject/list")
    Flowable<BaseCodeBeen<List<RejectedOrder>>> driverKOrderRejectList(@Query("token") String token,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * From here on, most calls use the /zbcjcapi prefix.
     */
    @POST("/zbcjcapi/cjc/driver/balance")
    Flowable<BaseCodeBeen<CjcDriverBalance>> cjcDriverBalance(@Query("token") String token);

    /**
     * Uses the same latitude-then-longitude order as the k work-state calls.
     */
    @POST("/zbcjcapi/cjc/driver/gotowork")
    Flowable<BaseCodeBeen> cjcGoToWork(@Query("token") String token,
                                       @Query("latitude") String latitude,
                                       @Query("longitude") String longitude);

    /**
     * Has the same three query keys as cjcGoToWork.
     */
    @POST("/zbcjcapi/cjc/driver/gooffwork")
    Flowable<BaseCodeBeen> cjcGoOffWork(@Query("token") String token,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude);

    /**
     * Returns a single DriverNowLine for the token.
     */
    @POST("/zbcjcapi/cjc/driver/line")
    Flowable<BaseCodeBeen<DriverNowLine>> cjcDriverLine(@Query("token") String token);

    /**
     * Sends the current position along with the token and returns OrderAssignedToMe entries, the
     * same shape as the history and dispatch query results.
     */
    @POST("/zbcjcapi/cjc/driver/order/assignedtome")
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderAssigendToMe(@Query("token") String token,
                                                                                @Query("latitude") String latitude,
                                                                                @Query("longitude") String longitude);

    /**
     * Takes only token and orderId, unlike the k version, which also sends position and reason.
     */
    @POST("/zbcjcapi/cjc/driver/order/cannotreceive")
    Flowable<BaseCodeBeen> cjcDriverOrderCanNotReceive(@Query("token") String token,
                                                       @Query("orderId") String orderId);
    /**
     * Takes the same two keys as cjcDriverOrderCanNotReceive and differs only in path.
     */
    @POST("/zbcjcapi/cjc/driver/order/canel/sm")
    Flowable<BaseCodeBeen> cjcDriveOrderCancelSm(@Query("token") String token,
                                                       @Query("orderId") String orderId);

    /**
     * Accepting an order sends only token and orderId.
     */
    @POST("/zbcjcapi/cjc/driver/order/receive")
    Flowable<BaseCodeBeen> cjcDriverOrderReceive(@Query("token") String token,
                                                 @Query("orderId") String orderId);

    /**
     * Sends orderId first, then latitude, longitude and schedulingId, so the order is tied to a
     * specific scheduling.
     */
    @POST("/zbcjcapi/cjc/driver/order/upcar")
    Flowable<BaseCodeBeen> cjcDriverOrderUpCar(@Query("token") String token,
                                               @Query("orderId") String orderId,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude,
                                               @Query("schedulingId") String schedulingId);

    /**
     * Has the same five query keys and argument order as cjcDriverOrderUpCar.
     */
    @POST("/zbcjcapi/cjc/driver/order/arrive")
    Flowable<BaseCodeBeen> cjcDriverOrderArrive(@Query("token") String token,
                                                @Query("orderId") String orderId,
                                                @Query("latitude") String latitude,
                                                @Query("longitude") String longitude,
                                                @Query("schedulingId") String schedulingId);

    /**
     * Returns the CjcLineInfo list for the token.
     */
    @POST("/zbcjcapi/cjc/driver/getlineinfo")
    Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDriverGetLineInfo(@Query("token") String token);

    /**
     * day is passed through as the caller formats it.
     */
    @POST("/zbcjcapi/cjc/driver/getscheduling")
    Flowable<BaseCodeBeen<List<CjcSchedulingInfo>>> cjcDriverGetScheduling(@Query("token") String token,
                                                                           @Query("day") String day);

    /**
     * Identifies the scheduling by the generic key id.
     */
    @POST("/zbcjcapi/cjc/driver/delete/scheduling")
    Flowable<BaseCodeBeen> cjcDriverDeleteScheduling(@Query("token") String token,
                                                     @Query("id") String id);

    /**
     * Uses the same id key as the delete call.
     */
    @POST("/zbcjcapi/cjc/driver/operate/scheduling")
    Flowable<BaseCodeBeen> cjcDriverOperateScheduling(@Query("token") String token,
                                                      @Query("id") String id);

    /**
     * seatNumber is a String, so the caller must send a valid count; nothing here checks its
     * range.
     */
    @POST("/zbcjcapi/cjc/driver/update/scheduling")
    Flowable<BaseCodeBeen> cjcDriverUpdateSchedulingSeatNumber(@Query("token") String token,
                                                               @Query("id") String id,
                                                               @Query("seatNumber") String seatNumber);

    /**
     * effectiveDays is a primitive int and is always sent, while the String dates and fence ids
     * are omitted if null.
     */
    @POST("/zbcjcapi/cjc/driver/add/scheduling")
    Flowable<BaseCodeBeen> cjcDriverAddScheduling(@Query("token") String token,
                                                  @Query("lineId") String lineId,
                                                  @Query("startFenceId") String startFenceId,
                                                  @Query("endFenceId") String endFenceId,
                                                  @Query("seatNumber") String seatNumber,
                                                  @Query("startDate") String startDate,
                                                  @Query("endDate") String endDate,
                                                  @Query("effectiveDays") int effectiveDays);

    /**
     * The driver type arrives as a bare String payload.
     */
    @POST("/zbcjcapi/cjc/driver/getdrivertype")
    Flowable<BaseCodeBeen<String>> cjcDriverGetDriverType(@Query("token") String token);

    /**
     * Returns a DriverWorkSort for the token.
     */
    @POST("/zbcjcapi/cjc/driver/getdriversort")
    Flowable<BaseCodeBeen<DriverWorkSort>> cjcDriverGetDriverSort(@Query("token") String token);

    /**
     * queryDate comes after the int paging values in the argument list. The String date is omitted
     * if null, while page and pageSize are always sent.
     */
    @POST("/zbcjcapi/cjc/driver/driver/sortlist")
    Flowable<BaseCodeBeen<List<SortList>>> cjcDriverSortList(@Query("token") String token,
                                                             @Query("page") int page,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("queryDate") String queryDate
    );

    /**
     * Paged like cjcDriverSortList and returns the same OrderAssignedToMe shape as the
     * assigned-order list.
     */
    @POST("/zbcjcapi/cjc/driver/order/history")
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDriverOrderHistory(@Query("token") String token,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("queryDate") String queryDate
    );

    /**
     * Returns a DriverTodayData summary for the token.
     */
    @POST("/zbcjcapi/cjc/driver/getTodayData")
    Flowable<BaseCodeBeen<DriverTodayData>> cjcDriverGetTodayData(@Query("token") String token);

    /**
     * Longitude comes before latitude here, the reverse of the work-state calls. Both are Strings,
     * so swapped arguments compile and silently swap the coordinates.
     */
    @POST("/zbcjcapi/cjc/driver/start/trip")
    Flowable<BaseCodeBeen> cjcDriverStartTrip(@Query("token") String token,
                                              @Query("longitude") String longitude,
                                              @Query("latitude") String latitude,
                                              @Query("schedulingId") String schedulingId
    );

    /**
     * Uses the same longitude-first order and keys as cjcDriverStartTrip.
     */
    @POST("/zbcjcapi/cjc/driver/finish/trip")
    Flowable<BaseCodeBeen> cjcDriverFinishTrip(@Query("token") String token,
                                               @Query("longitude") String longitude,
                                               @Query("latitude") String latitude,
                                               @Query("schedulingId") String schedulingId
    );

    /**
     * The query key is spelled schedulinId exactly as written, so the value goes out under that
     * key, not the schedulingId key used by the trip calls.
     */
    @POST("/zbcjcapi/cjc/driver/getorderbyschedulinid")
    Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriveGetOrderbyschid(@Query("token") String token,
                                                                 @Query("schedulinId") String schedulinId
    );

    /**
     * Returns the single OnGoingOrder, the same type as cjcDriveGetOrderbyschid, using only the
     * token.
     */
    @POST("/zbcjcapi/cjc/driver/order/ongoingorder")
    Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriverOrderOnGoingOrder(@Query("token") String token);

    /**
     * Returns an AppPayIdentifier for the order, like the other payment calls.
     */
    @POST("/zbcjcapi/cjc/driver/order/offlinepayment")
    Flowable<BaseCodeBeen<AppPayIdentifier>> cjcDriverOfflinePayment(@Query("token") String token,
                                                                     @Query("orderId") String orderId);

    /**
     * money is a boxed Double, so Retrofit sends String.valueOf of it. 12.5 becomes money=12.5, 10
     * becomes money=10.0, and 1e7 becomes money=1.0E7. A null value drops the key.
     */
    @POST("/zbcjcapi/cjc/driver/order/money/adjust")
    Flowable<BaseCodeBeen> orderMoneyAdjust(@Query("token") String token,
                                            @Query("orderId") String orderId,
                                            @Query("money") Double money);

    /**
     * driverId is a boxed Long sent as decimal text, so 42L becomes driverId=42. A null value
     * drops the key.
     */
    @POST("/zbcjcapi/cjc/driver/dispath/getlineinfo")
    Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDispathDriverGetLineInfo(@Query("token") String token,
                                                                          @Query("driverId") Long driverId);

    /**
     * Several Java parameter names differ from their query keys; departureLongitude, for example,
     * goes out as depLongitude. The boxed Long and Integer values are sent as decimal text, and
     * any null drops its key, so adultsNumber 2 becomes adultsNumber=2.
     */
    @POST("/zbcjcapi/cjc/driver/dispath/create/new/order")
    Flowable<BaseCodeBeen> dispathCreateNewOrder(@Query("token") String token,
                                                 @Query("driverId") Long driverId,
                                                 @Query("passengerPhone") String passengerPhone,
                                                 @Query("lineId") Long lineId,
                                                 @Query("startFenceId") Long startFenceId,
                                                 @Query("departure") String departure,
                                                 @Query("depLongitude") String departureLongitude,
                                                 @Query("depLatitude") String departureLatitude,
                                                 @Query("endFenceId") Long endFenceId,
                                                 @Query("destination") String destination,
                                                 @Query("destLongitude") String destinationLongitude,
                                                 @Query("destLatitude") String destinationLatitude,
                                                 @Query("adultsNumber") Integer adultsNumber

    );

    /**
     * Cancels by orderId with the token; only the wrapper comes back.
     */
    @POST("/zbcjcapi/cjc/driver/order/canel/dispath")
    Flowable<BaseCodeBeen> dispathOrderCanel(@Query("token") String token,
                                             @Query("orderId") String orderId

    );

    /**
     * queryStatus, page and pageSize are primitive ints and are always sent. The String filters
     * idDriver, passengerPhone and createTime are omitted when null, so passing null leaves that
     * filter out.
     */
    @POST("/zbcjcapi/cjc/driver/dispath/query/order")
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>> cjcDispathQueryOrder(@Query("token") String token,
                                                                         @Query("queryStatus") int queryStatus,
                                                                         @Query("idDriver") String idDriver,
                                                                         @Query("passengerPhone") String passengerPhone,
                                                                         @Query("createTime") String createTime,
                                                                         @Query("page") int page,
                                                                         @Query("pageSize") int pageSize
    );

    //获取封号原因
    @POST("https://pay.finance.example/ZbFinance/public/driver/close/reason")
    Flowable<BaseCodeBeen<DriverTitleReason>> zbfDriverCloseReason(@Query("token") String token);

    //获取视频地址
    @POST("https://pay.finance.example/ZbFinance/public/driver/video/play")
    Flowable<BaseCodeBeen<String>> zbfPublicDriverVideoPlay(@Query("token") String token,
                                                            @Query("code") String code);
}
