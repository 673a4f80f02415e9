/*
 * Models one order assigned to the current driver: passenger and driver contacts, pickup and
 * drop-off points, fences, the scheduling link, money and several int status codes. Nearly every
 * member is a plain getter or setter. The three Short getters are the only logic: each derives a
 * display form from a stored field on every call and returns an empty string when that field is
 * blank. parentId ties a split order to its main order.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class OrderAssignedToMe implements Serializable {
    /**
     * The arrive and upcar times and coordinates are all Strings, while the departure and
     * destination coordinates below are doubles, so using them together needs a parse step.
     */
    private String arriveTime; // 到达时间
    private String upcarTime; // 上车时间
    private String arriveLongitude; // 到达位置：经度
    private String upcarLongitude; // 上车位置：经度
    private String carId; // 车id
    private String arriveLatitude; // 到达位置：纬度
    private String upcarLatitude; // 上车位置：纬度
    /**
     * The full number stays here; getPassengerPhoneShort derives the shortened display form
     * without changing it.
     */
    private String passengerPhone; // 乘客手机号
    private String areaCode; // 地区编码
    /**
     * Paired with hopeSetoutStartTime; each has a Short getter that keeps only the part after the
     * first space of the formatted value.
     */
    private String hopeSetoutEndTime;//乘客出发时间
    /**
     * Adult and child counts are Strings, so totalling seats needs parsing, and null means the
     * value was absent.
     */
    private String adultsNumber; // 成人数量
    private String babyNumber; // 儿童数量
    /**
     * These primitive doubles default to 0.0, so an order with no departure or destination set
     * reports 0.0, 0.0, which cannot be told apart from a real point at those coordinates.
     */
    private double depLatitude; // 订单出发地点纬度
    private double depLongitude; // 订单出发地点经度
    private String departure; // 出发地
    private String distance; // 订单距离
    private double destLatitude; // 订单目的地纬度
    private double destLongitude; // 订单目的地经度
    private String destination; // 目的地
    private String driverId; // 司机id
    private String driverMobile; // 司机手机号
    private String driverName; // 司机名
    private String endFenceId; // 终点围栏id/第二段行程的出发地点
    private String fenceId; // 起点围栏id
    /**
     * A String flag, compared as text; nothing here fixes which strings mean dispatched or not.
     */
    private String haveDispatch; // 是否已派单
    private String hopeSetoutStartTime; // 订单出发时间
    private String id; // id
    private String parentId; // 父订单id：主订单拆单之后，填写主订单id
    private String money; // 总金额
    /**
     * The int codes navType, orderStatus, orderType, payType, status and type all read 0 when
     * never set; for navType, orderStatus and type, 0 is outside the listed codes, so it marks a
     * missing value.
     */
    private int navType; // 导航方式（城内-1 城际-2 城外-3）
    private int orderStatus; // 订单状态（1空闲 2接单中 3载客中 4开始行程 5到达终点 6结束）
    private int orderType; // 是否是锁定订单（0否 1是）
    private int payType; // 支付类型
    private String plateNo; // 车牌号
    private String receivingPassengerTime; // 接客时间
    private String required; // 乘客要求
    private String schedulePhone; // 调度电话/联系电话
    private String schedulingId; // 排班信息id
    /**
     * sort is text, so comparing orders by it as strings puts "10" before "9"; numeric ordering
     * needs a parse.
     */
    private String sort; // 订单排序值
    private String startFenceId; // 始发围栏id
    /**
     * Here 0 is both the int default and the listed to-be-paid code, so an unset status reads as
     * awaiting payment.
     */
    private int status; // 状态（0：待支付 1:待出行）
    private int type; // 类型（1:拼车订单 2:包车订单）
    private String disTime; // 距离多久到达上车点，只有叫车中，排队时长大于0才有
    private String passengerNote; //乘客备注
    private String passengerId; // 乘客id

    // 到达时间
    public String getArriveTime() {
        return arriveTime;
    }

    // 上车时间
    public String getUpcarTime() {
        return upcarTime;
    }

    // 到达位置：经度
    public String getArriveLongitude() {
        return arriveLongitude;
    }

    // 上车位置：经度
    public String getUpcarLongitude() {
        return upcarLongitude;
    }

    // 车id
    public String getCarId() {
        return carId;
    }

    // 到达位置：纬度
    public String getArriveLatitude() {
        return arriveLatitude;
    }

    // 上车位置：纬度
    public String getUpcarLatitude() {
        return upcarLatitude;
    }

    // 乘客手机号
    public String getPassengerPhone() {
        return passengerPhone;
    }

    // 乘客手机号
    public String getPassengerPhoneShort() {
        // A blank number (null, empty or whitespace) returns "" before CommonUtils.lastFourChars
        // is reached, so that utility only sees text containing a non-whitespace character.
        if(StringUtils.isBlank(passengerPhone)) return "";
        return CommonUtils.lastFourChars(passengerPhone);
    }

    // 地区编码
    public String getAreaCode() {
        return areaCode;
    }

    // 乘客出发时间
    public String getHopeSetoutEndTime() {
        return hopeSetoutEndTime;
    }

    //乘客出发时间
    public String getHopeSetoutEndTimeShort(){
        // Returns "" for a blank field; otherwise it formats the raw value with
        // DateTimeUtils.formatTimestampYmdHm and keeps the text after the first space, e.g. a
        // formatted "D T" yields "T".
        if(StringUtils.isBlank(hopeSetoutEndTime)) return "";
        // StringUtils.substringAfter returns an empty string when the formatted text has no space
        // and null when that text is null, so the result can still be empty.
        return StringUtils.substringAfter(DateTimeUtils.formatTimestampYmdHm(hopeSetoutEndTime), " ");
    }

    // 成人数量
    public String getAdultsNumber() {
        return adultsNumber;
    }

    // 儿童数量
    public String getBabyNumber() {
        return babyNumber;
    }

    // 订单出发地点纬度
    public double getDepLatitude() {
        return depLatitude;
    }

    // 订单出发地点经度
    public double getDepLongitude() {
        return depLongitude;
    }

    // 出发地
    public String getDeparture() {
        return departure;
    }

    // 订单距离
    public String getDistance() {
        return distance;
    }

    // 订单目的地纬度
    public double getDestLatitude() {
        return destLatitude;
    }

    // 订单目的地经度
    public double getDestLongitude() {
        return destLongitude;
    }

    // 目的地
    public String getDestination() {
        return destination;
    }

    // 距离多久到达上车点
    public String getDisTime() {
        return disTime;
    }

    // 司机id
    public String getDriverId() {
        return driverId;
    }

    // 司机手机号
    public String getDriverMobile() {
        return driverMobile;
    }

    // 司机名
    public String getDriverName() {
        return driverName;
    }

    // 终点围栏id/第二段行程的出发地点
    public String getEndFenceId() {
        return endFenceId;
    }

    // 起点围栏id
    public String getFenceId() {
        return fenceId;
    }

    // 是否已派单
    public String getHaveDispatch() {
        return haveDispatch;
    }

    // 订单出发时间
    public String getHopeSetoutStartTime() {
        return hopeSetoutStartTime;
    }

    // 订单出发时间
    public String getHopeSetoutStartTimeShort(){
        if(StringUtils.isBlank(hopeSetoutStartTime)) return "";
        // Applies the same steps as getHopeSetoutEndTimeShort to hopeSetoutStartTime: blank input
        // gives "", otherwise the part after the first space of the formatted value.
        return StringUtils.substringAfter(DateTimeUtils.formatTimestampYmdHm(hopeSetoutStartTime), " ");
    }

    // id
    public String getId() {
        return id;
    }

    // 父订单id：主订单拆单之后，填写主订单id
    public String getParentId() {
        return parentId;
    }

    // 总金额
    public String getMoney() {
        return money;
    }

    // 导航方式（城内-1 城际-2 城外-3）
    public int getNavType() {
        return navType;
    }

    // 订单状态（1空闲 2接单中 3载客中 4开始行程 5到达终点 6结束）
    public int getOrderStatus() {
        return orderStatus;
    }

    // 是否是锁定订单（0否 1是）
    public int getOrderType() {
        return orderType;
    }

    // 支付类型
    public int getPayType() {
        return payType;
    }

    // 车牌号
    public String getPlateNo() {
        return plateNo;
    }

    // 接客时间
    public String getReceivingPassengerTime() {
        return receivingPassengerTime;
    }

    // 乘客要求
    public String getRequired() {
        return required;
    }

    // 调度电话/联系电话
    public String getSchedulePhone() {
        return schedulePhone;
    }

    // 排班信息id
    public String getSchedulingId() {
        return schedulingId;
    }

    // 订单排序值
    public String getSort() {
        return sort;
    }

    // 始发围栏id
    public String getStartFenceId() {
        return startFenceId;
    }

    // 状态（0：待支付 1:待出行）
    public int getStatus() {
        return status;
    }

    // 类型（1:拼车订单 2:包车订单）
    public int getType() {
        return type;
    }

    /**
     * Both the note and passenger id getters return the stored value as is, null if it was never
     * set.
     */
    public String getPassengerNote() { return passengerNote; }

    public String getPassengerId() { return passengerId; }

    // 到达时间
    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    // 上车时间
    public void setUpcarTime(String upcarTime) {
        this.upcarTime = upcarTime;
    }

    // 到达位置：经度
    public void setArriveLongitude(String arriveLongitude) {
        this.arriveLongitude = arriveLongitude;
    }

    // 上车位置：经度
    public void setUpcarLongitude(String upcarLongitude) {
        this.upcarLongitude = upcarLongitude;
    }

    // 车id
    public void setCarId(String carId) {
        this.carId = carId;
    }

    // 到达位置：纬度
    public void setArriveLatitude(String arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
    }

    // 上车位置：纬度
    public void setUpcarLatitude(String upcarLatitude) {
        this.upcarLatitude = upcarLatitude;
    }

    // 乘客手机号
    public void setPassengerPhone(String passengerPhone) {
        // getPassengerPhoneShort reads this field on every call, so a new number shows in the
        // short form at once.
        this.passengerPhone = passengerPhone;
    }

    // 地区编码
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    // 成人数量
    public void setAdultsNumber(String adultsNumber) {
        this.adultsNumber = adultsNumber;
    }

    // 儿童数量
    public void setBabyNumber(String babyNumber) {
        this.babyNumber = babyNumber;
    }

    // 订单出发地点纬度
    public void setDepLatitude(double depLatitude) {
        // Any double is accepted; there is no range check for valid latitudes or longitudes.
        this.depLatitude = depLatitude;
    }

    // 订单出发地点经度
    public void setDepLongitude(double depLongitude) {
        this.depLongitude = depLongitude;
    }

    // 出发地
    public void setDeparture(String departure) {
        this.departure = departure;
    }

    // 订单距离
    public void setDistance(String distance) {
        this.distance = distance;
    }

    // 订单目的地纬度
    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    // 订单目的地经度
    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }

    // 目的地
    public void setDestination(String destination) {
        this.destination = destination;
    }

    // 距离多久到达上车点
    public void setDisTime(String disTime) {
        this.disTime = disTime;
    }

    // 司机id
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    // 司机手机号
    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    // 司机名
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    // 终点围栏id/第二段行程的出发地点
    public void setEndFenceId(String endFenceId) {
        this.endFenceId = endFenceId;
    }

    // 起点围栏id
    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    // 是否已派单
    public void setHaveDispatch(String haveDispatch) {
        this.haveDispatch = haveDispatch;
    }

    // 乘客出发时间
    public void setHopeSetoutEndTime(String hopeSetoutEndTime) {
        // getHopeSetoutEndTimeShort derives its result on each call and caches nothing, so this
        // value is reflected there immediately.
        this.hopeSetoutEndTime = hopeSetoutEndTime;
    }

    // 订单出发时间
    public void setHopeSetoutStartTime(String hopeSetoutStartTime) {
        // Likewise read afresh by getHopeSetoutStartTimeShort on every call.
        this.hopeSetoutStartTime = hopeSetoutStartTime;
    }

    // id
    public void setId(String id) {
        this.id = id;
    }

    // 父订单id：主订单拆单之后，填写主订单id
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    // 总金额
    public void setMoney(String money) {
        this.money = money;
    }

    // 导航方式（城内-1 城际-2 城外-3）
    public void setNavType(int navType) {
        // Any int is stored; values outside 1 to 3 are not rejected.
        this.navType = navType;
    }

    // 订单状态（1空闲 2接单中 3载客中 4开始行程 5到达终点 6结束）
    public void setOrderStatus(int orderStatus) {
        // No check that the value is one of the listed codes 1 to 6; any int is stored.
        this.orderStatus = orderStatus;
    }

    // 是否是锁定订单（0否 1是）
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    // 乘客id
    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    // 乘客备注
    public void setPassengerNote(String passengerNote) {
        this.passengerNote = passengerNote;
    }

    // 支付类型
    public void setPayType(int payType) {
        this.payType = payType;
    }

    // 车牌号
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    // 接客时间
    public void setReceivingPassengerTime(String receivingPassengerTime) {
        this.receivingPassengerTime = receivingPassengerTime;
    }

    // 乘客要求
    public void setRequired(String required) {
        this.required = required;
    }

    // 调度电话/联系电话
    public void setSchedulePhone(String schedulePhone) {
        this.schedulePhone = schedulePhone;
    }

    // 排班信息id
    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    // 订单排序值
    public void setSort(String sort) {
        this.sort = sort;
    }

    // 始发围栏id
    public void setStartFenceId(String startFenceId) {
        this.startFenceId = startFenceId;
    }

    // 状态（0：待支付 1:待出行）
    public void setStatus(int status) {
        this.status = status;
    }

    // 类型（1:拼车订单 2:包车订单）
    public void setType(int type) {
        this.type = type;
    }

}
