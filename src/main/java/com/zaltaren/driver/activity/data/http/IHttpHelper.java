/*
 * Declares the app's server operations as RxJava Flowable streams. Two calls take a URL and return
 * the reply as a String, and every other call wraps its reply in BaseCodeBeen, typed with a
 * payload class or raw when no data is read back. Most calls take the session token first, though
 * some, such as the login calls, do not. Several calls take a prebuilt okhttp RequestBody, such as
 * one made by RequestUtil, instead of separate fields. Each returned Flowable can be handed to a
 * CommonSubscriber, which maps failures to view errors.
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

import retrofit2.http.Query;

/**
 * Only names, argument lists and reply types are fixed here. Many positions are plain Strings, so
 * swapping two arguments compiles but sends wrong values. Coordinate order also varies from call
 * to call: kGoToWork takes longitude then latitude, while kOrderUpCar takes latitude then
 * longitude.
 */
public interface IHttpHelper {

    /**
     * get无参
     */
    Flowable<String> getUrl(String url);

    /**
     * post请求
     */
    Flowable<String> getUrlPost(String url, RequestBody body);

    // 获取验证码
    Flowable<BaseCodeBeen> getPhoneMessage(String mobile);
    //司机注册
    Flowable<BaseCodeBeen> driverRegister(RequestBody body);

    // 登录
    Flowable<BaseCodeBeen<DriverHomeInfo>> driverLogin(RequestBody body);
    // 获取首页任务
    Flowable<BaseCodeBeen<DriverHomeInfo>> getBaseinfo(String token);
    // 接单
    @Deprecated
    Flowable<BaseCodeBeen<KcOrder>>kOrderReceive(String token,String orderId,String latitude,String longitude);
    /**
     * The remark comes before the order id here, unlike the other order calls, where the order id
     * follows the token.
     */
    Flowable<BaseCodeBeen> kContinueWork(String token,String remark, String orderId);
    // 上班
    Flowable<BaseCodeBeen> kGoToWork(String token, String longitude, String latitude);
    // 下班
    Flowable<BaseCodeBeen> kGoOffWork(String token, String longitude, String latitude);
    // 暂停接单
    Flowable<BaseCodeBeen> kSuspEndWork(String token, String longitude, String latitude);
    // 我正在接单记录
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyReceiving(String token);
    // 我的进行中订单
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderMyGoing(String token);
    // 拒绝接单记录分页
    Flowable<BaseCodeBeen<List<RejectedOrder>>> driverKOrderRejectList(String token, int pageNo, int pageSize);
    // 司机登录密码修改
    Flowable<BaseCodeBeen> driverLoginPwdModify(String token,String oldPassword,String newPassword);
    // 订单详情
    Flowable<BaseCodeBeen<KcNowOrder>> kOrderDetail(String token,String orderId);
    // 司机状态
    Flowable<BaseCodeBeen> driverKToggleStatus(String token,int status);

    //“上车“ 操作
    Flowable<BaseCodeBeen>kOrderUpCar(String token, String orderId, String latitude, String longitude);

    // 到达操作
    Flowable<BaseCodeBeen> kOrderArrive(String token, String orderId, String longitude, String latitude, String mileage, String cost);

    // 出发操作
    Flowable<BaseCodeBeen>driverDepart(String token, String scheduleId);

    // 点击“确认到达“按钮
    Flowable<BaseCodeBeen> driverArrive(String token, String scheduleId);

    /**
     * Sends only the token, and the raw wrapper carries no typed payload back.
     */
    Flowable<BaseCodeBeen>driverLogout(String token);

    /**
     * 司机上报GPS
     */
    Flowable<BaseCodeBeen>kReportGps(String token, String longitude,
                                                                          String latitude,
                                                                          String speed,
                                                                          String direction,
                                                                          String orderId);
    /**
     * 司机确认到达接送地点
     */
    Flowable<BaseCodeBeen> driverKOrderConfirmArrivalPickUpPoint(String token, String orderId,
                                                                 String latitude, String longitude);

    /**
     * 司机确认接到乘客
     */
    Flowable<BaseCodeBeen> driverKOrderConfirmPickup(String token, String orderId,
                                                                 String latitude, String longitude);
    /**
     * 修改订单信息，更新当前已行驶费用
     */
    Flowable<BaseCodeBeen<KcNowOrder>> driverKOrderConfirmCost(String token, String orderId,
                                                               String cost,
                                                               String latitude, String longitude);

    /**
     * 司机发起订单补差价（预约包车）
     * @param token token
     * @param orderId 订单id
     * @param fee 补差费用
     * @param remark 备注
     */
    Flowable<BaseCodeBeen> driverKOrderAddfee(String token, String orderId,
                                              String fee,
                                              String remark);

    /**
     * 司机获取历史订单（返回列表）
     * @param tm json参数体
     */
    Flowable<BaseCodeBeen<List<KcNowOrder>>> kOrderHisList(RequestBody tm);

    /**
     * Returns one DriverTitleReason for the token, not a list.
     */
    Flowable<BaseCodeBeen<DriverTitleReason>> zbfDriverCloseReason(String token);

    //我的素材视频上传
    Flowable<BaseCodeBeen<UploadOSSBean>> uploadRecorderFile(RequestBody base64);

    //我的素材/手机录音id
    Flowable<BaseCodeBeen<String>> zbfPublicDriverVideoPlay(String token,
                                                            String passengerId);
    // 合同结算资金明细列表
    Flowable<BaseCodeBeen<List<CashDetailBean>>> driverCashDetail(RequestBody json);

    // 资金明细列表
    Flowable<BaseCodeBeen<List<BalanceDetailBean>>> driverBalanceDetail(RequestBody json);

    // 充值明细列表
    Flowable<BaseCodeBeen<List<RechargeDetailBean>>> driverRechargeDetail(String token, int pageNo, int pageSize);

    /**
     * 营销
     */
    Flowable<BaseCodeBeen<List<TokenInfo>>> driverMySpreadList(String token, int pageNo, int pageSize);
    /**
     * The stats and total calls take only the token, while the list above pages with pageNo and
     * pageSize.
     */
    Flowable<BaseCodeBeen<MySpreadBean>> driverMySpreadStat(String token);
    /**
     * The total arrives as a String, so parsing it, and handling an empty or non-numeric value, is
     * left to the caller.
     */
    Flowable<BaseCodeBeen<String>> driverMySpreadTotalmoney(String token);

    /**
     * 在线时长
     */
    Flowable<BaseCodeBeen<List<CashRecord>>> driverOnlineDurationList(String token, int pageNo, int pageSize);
    /**
     * The month is a free String whose format this signature does not fix, and one ContractInfo
     * comes back rather than a list.
     */
    Flowable<BaseCodeBeen<ContractInfo>> driverOnlineDurationmonth(String token, String month);

    /**
     * 已结算
     */
    Flowable<BaseCodeBeen<List<PayedInfoBean>>> driverOrderPayedList(String token, int pageNo, int pageSize);

    /**
     * 司机账户页面资金获取接口
     */
    Flowable<BaseCodeBeen<DriverMoneyType>> driverTxMoneyDetail(String token);


    // 保险时间提醒
    Flowable<BaseCodeBeen<List<InsuranceTime>>> driverInsuranceTip(@Query("token") String token);

    /**
     * 车辆信息
     */
    Flowable<BaseCodeBeen<CarInfo>> driverCarFullInfo(String token);

    /**
     * Marked deprecated. The next call also takes an order id and returns the code as a String
     * payload instead of a raw wrapper.
     */
    @Deprecated
    Flowable<BaseCodeBeen> driverRefreshQrCode(String token);

    /**
     * Both arguments are Strings, so a numeric order id must be converted before the call.
     */
    Flowable<BaseCodeBeen<String>> driverRefreshQrCodeSingle(String token,String orderId);

    /**
     * The caller sets all of the body's fields, for example a Map made into JSON by
     * RequestUtil.getRequestBody, and nothing in this signature checks them.
     */
    Flowable<BaseCodeBeen> driverKProgressUpdate(RequestBody json);

    /**
     * Follows the same body-only pattern as the call above, with a raw reply.
     */
    Flowable<BaseCodeBeen> passengerAdd(RequestBody json);

    /**
     * Takes only the token and the order id, and the reply has no typed payload.
     */
    Flowable<BaseCodeBeen> passengerFlowup(String token,String orderId);

    /**
     * The only passenger call here with a typed payload, an AppPayIdentifier for the order.
     */
    Flowable<BaseCodeBeen<AppPayIdentifier>> passengerPay(String token,String orderId);

    /**
     * Sends no coordinates, unlike kOrderUpCar and cjcDriverOrderUpCar, which both take latitude
     * and longitude.
     */
    Flowable<BaseCodeBeen>passengerUpCar(String token,String orderId);

    // 上传车辆
    Flowable<BaseCodeBeen>driverCarApply(RequestBody tm);

    // 获取司机信息
    Flowable<BaseCodeBeen<List<DriverVO>>>dispatchDriverInfo(String token);

    //创建新订单
    Flowable<BaseCodeBeen>dispathCreateNewOrder(String token,
                                                Long lineId,
                                                String passengerName,
                                                Long passengerTime,
                                                Long arriveTime,
                                                String startingPosition,
                                                String arrivePositon,
                                                String remark,
                                                Long carId,
                                                String latitude,
                                                String longitude,
                                                String mobile,
                                                Integer isMobileStatus);

    //取消创建订单
    Flowable<BaseCodeBeen>dispathOrderCanel(String token,String orderId);

    //司机-拒绝接单
    Flowable<BaseCodeBeen>kOrderCanNotReceive(String token, String orderId,
                                               String reasonId, String remark, String latitude);

    //拒绝理由
    Flowable<BaseCodeBeen<List<CanNotReceiveReason>>>kOrderCanNotReceiveReason();




    // 包车
    //上班
    Flowable<BaseCodeBeen>cjcGoToWork(String token,String longitude, String latitude);
    //下班
    Flowable<BaseCodeBeen>cjcGoOffWork(String token,String longitude, String latitude);
    //乘客已上车
    Flowable<BaseCodeBeen>cjcDriverOrderUpCar(String token,String orderId,String latitude,String longitude, String schedulingId);

    //乘客到达站点
    Flowable<BaseCodeBeen>cjcDriverOrderArrive(String token,String orderId,String latitude,String longitude, String schedulingId);

    //  排查接单
    Flowable<BaseCodeBeen>cjcDriverOrderReceive(String token,String orderId);

    // 拒绝接单
    Flowable<BaseCodeBeen>cjcDriverOrderCanNotReceive(String token,String orderId);

    //排除接单目录
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>>cjcDriverOrderAssigendToMe(String token, String orderId, String schedulingId);

    //历史订单
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>>cjcDriverOrderHistory(String token, int pageNo, int pageSize, String searchText);

    //当前行程信息
    Flowable<BaseCodeBeen<OnGoingOrder>>cjcDriverOrderOnGoingOrder(String token);

    //排查调度单详情
    Flowable<BaseCodeBeen<List<OrderAssignedToMe>>>  cjcDispathQueryOrder(String token,
            int pageNo, String startDate, String endDate,
            String searchText, int pageSize, int status);

    /**
     * The date is a String whose format this signature does not fix, and the reply is a list of
     * CjcSchedulingInfo.
     */
    Flowable<BaseCodeBeen<List<CjcSchedulingInfo>>>cjcDriverGetScheduling(String token, String date);

    // 订单支付线下支付，签到
    Flowable<BaseCodeBeen<AppPayIdentifier>>cjcDriverOfflinePayment(String token, String orderId);

    //包车
    Flowable<BaseCodeBeen>cjcDriveOrderCancelSm(String token, String orderId);

    // 线路站点
    Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDriverGetLineInfo(String token);

    // 调度获取司机线路站点
    Flowable<BaseCodeBeen<List<CjcLineInfo>>> cjcDispathDriverGetLineInfo(String token, Long driverId);

    /**
     * A token-only read of a DriverTodayData payload.
     */
    Flowable<BaseCodeBeen<DriverTodayData>> cjcDriverGetTodayData(String token);

    /**
     * A token-only read returning a single DriverWorkSort, separate from the paged SortList call
     * below.
     */
    Flowable<BaseCodeBeen<DriverWorkSort>> cjcDriverGetDriverSort(String token);

    /**
     * The payload is a plain String, so callers compare or parse it themselves.
     */
    Flowable<BaseCodeBeen<String>> cjcDriverGetDriverType(String token);

    /**
     * Returns the same OnGoingOrder type as cjcDriverOrderOnGoingOrder, but selects it by
     * scheduling id rather than by the token alone.
     */
    Flowable<BaseCodeBeen<OnGoingOrder>> cjcDriveGetOrderbyschid(String token, String schedulingId);

    /**
     * The paging arguments come before searchText, as in cjcDriverOrderHistory.
     * cjcDispathQueryOrder instead puts pageSize after searchText, so check the order when copying
     * calls.
     */
    Flowable<BaseCodeBeen<List<SortList>>> cjcDriverSortList(String token, int pageNo,
                                                             int pageSize, String searchText);

    /**
     * A token-only read of a CjcDriverBalance payload.
     */
    Flowable<BaseCodeBeen<CjcDriverBalance>> cjcDriverBalance(String token);

    /**
     * Every argument except seatNumber is a String. seatNumber is an int here, yet
     * cjcDriverUpdateSchedulingSeatNumber takes it as a String.
     */
    Flowable<BaseCodeBeen> cjcDriverAddScheduling(String token,String lineId,String schedulingDate,
                                                  String startTime,String endTime,String busNo,
                                                  String driverId, int seatNumber);

    /**
     * Identifies the schedule only by its String id and sends no coordinates.
     */
    Flowable<BaseCodeBeen> cjcDriverOperateScheduling(String token,String schedulingId);

    /**
     * Deletion is keyed only by the scheduling id String, and the raw reply carries no payload.
     */
    Flowable<BaseCodeBeen> cjcDriverDeleteScheduling(String token,String schedulingId);

    /**
     * Longitude comes before latitude here and in the finish call, the reverse of
     * cjcDriverOrderUpCar and cjcDriverOrderArrive.
     */
    Flowable<BaseCodeBeen> cjcDriverStartTrip(String token, String schedulingId, String longitude, String latitude);
    Flowable<BaseCodeBeen> cjcDriverFinishTrip(String token,String schedulingId,String longitude, String latitude);

    /**
     * The seat number travels as a String here, not as an int.
     */
    Flowable<BaseCodeBeen> cjcDriverUpdateSchedulingSeatNumber(String token, String schedulingId, String seatNumber);

    /**
     * A token-only read of one DriverNowLine.
     */
    Flowable<BaseCodeBeen<DriverNowLine>> cjcDriverLine(String token);

    // 派单系统操作

    Flowable<BaseCodeBeen<List<NavMessage>>> dialogueDictList(String token);

    /**
     * pageTime and status are both Strings, and the signature fixes neither their format nor their
     * allowed values.
     */
    Flowable<BaseCodeBeen<List<NavMessage>>> dialogueGetMessage(String token,String pageTime,String status);

    /**
     * A token-only read returning a list of AgentNoteMsg.
     */
    Flowable<BaseCodeBeen<List<AgentNoteMsg>>> agentDriverMessage(String token);

    /**
     * All five arguments are Strings, in the order token, chatType, message, messageType,
     * driverId, so a transposed pair still compiles.
     */
    Flowable<BaseCodeBeen> dialogueSendMessage(String token, String chatType, String message, String messageType, String driverId);

    /**
     * Returns the same AgentUser type as the dispatch login below, but uses an existing token
     * instead of credentials.
     */
    Flowable<BaseCodeBeen<AgentUser>> agentDispatchBaseInfo(String token);

    /**
     * One of the few calls here that take no token. The int status is passed through as given.
     */
    Flowable<BaseCodeBeen<AgentUser>> agentDispatchLogin(String account,String password,int status);

    // 打开通话小窗
    Flowable<BaseCodeBeen<SecretMobile>> commonSecretMobile(String token);

    // 打开订单小窗通话
    Flowable<BaseCodeBeen<SecretMobile>> commonSecretCallPhone(String token, String passengerMobile);

    /**
     * Identifies the call by orderId; mobile is a String.
     */
    Flowable<BaseCodeBeen> driverUpdateCalling(String token, String mobile, String orderId);
    
    // 日程 ID
    Flowable<BaseCodeBeen<DriverScheduleBean>> driverScheduleById(String token, String scheduleId);

    // 日程列表
    Flowable<BaseCodeBeen<List<DriverScheduleBean>>> driverScheduleList(String token, String schDate);

    // 日程乘客列表
    Flowable<BaseCodeBeen<List<CarUserInfo>>> driverScheduleUserList(String token, String scheduleId);

    // 车费代缴
    Flowable<BaseCodeBeen<AppPayIdentifier>> driverMonthlyRentPay(String token, String carId, String fee);

    // 订单金额调整
    Flowable<BaseCodeBeen> orderMoneyAdjust(String token, String orderId, Double price);

    // 提交输入用户短信发送
    Flowable<BaseCodeBeen> driverCashSendSms(String mobile);

    /**
     * The cash request's fields live in the prebuilt body, while the SMS call above takes only a
     * mobile number and no token.
     */
    Flowable<BaseCodeBeen> driverCashApply(RequestBody json);

    /**
     * Follows the same body-only pattern, and the reply is a raw wrapper with no payload type.
     */
    Flowable<BaseCodeBeen> driverBindBank(RequestBody json);

}
