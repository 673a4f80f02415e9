/*
 * Holds one schedule record of car, driver, route, seat and price values as a mutable,
 * serializable holder with a getter and setter per field. The one piece of logic is getSsTime,
 * which turns the sTime millisecond value into display text on every call using the DateUtils
 * formatter. Because that text has no setter or stored copy, it always reflects the current sTime.
 * The int and long fields read 0 until set, while the String fields read null.
 */
package com.zaltaren.driver.activity.data.model.bean;

import com.xuexiang.xutil.data.DateUtils;

import java.io.Serializable;

/**
 * Java serialization derives the stream version from the class structure when none is declared, so
 * changing the fields stops earlier serialized instances from being read back.
 */
public class DriverScheduleBean implements Serializable {
    /**
     * canFlow is an int, not a boolean, so callers compare it against numbers, and an unset value
     * reads as 0.
     */
    private int canFlow;
    private String carModel;
    private String carPicUrl;
    private String carPlateNo;
    private String createTime;
    private String driverHeadpicUrl;
    private String driverMobile;
    private String driverName;
    private String endCityId;
    private String endCityName;
    private String id;
    private String idAgent;
    private String idCar;
    private String idLine;
    /**
     * orderId is a primitive int, so it cannot be null, and an unset value reads as 0.
     */
    private int orderId;
    private String price;
    private int remainMinute;
    /**
     * Seat counts and price are stored as text. Any arithmetic, such as working out seats taken
     * from totalSeatNumber and remainSeatNumber, needs both values parsed first.
     */
    private String remainSeatNumber;
    /**
     * sDate and sTime are longs that getsDate and getsTime hand back raw. Only sTime has a
     * formatted form, through getSsTime.
     */
    private long sDate;
    private long sTime;
    private String startCityId;
    private String startCityName;
    private int status;
    private String totalSeatNumber;
    private String updateTime;

    public int getCanFlow() {
        return canFlow;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDriverHeadpicUrl() {
        return driverHeadpicUrl;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getId() {
        return id;
    }

    public String getIdAgent() {
        return idAgent;
    }

    public String getIdCar() {
        return idCar;
    }

    public String getIdLine() {
        return idLine;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public int getRemainMinute() {
        return remainMinute;
    }

    public String getRemainSeatNumber() {
        return remainSeatNumber;
    }

    /**
     * Formats sTime only when it is positive, so 0 (the value of an unset field) and any negative
     * number skip the formatter entirely.
     */
    public String getSsTime() {
        if (sTime>0){
            // DateUtils.HHmm.get() fetches the formatter instance to use, and millis2String
            // renders the millisecond value with it, so the output depends on that formatter's
            // settings.
            return DateUtils.millis2String(sTime, DateUtils.HHmm.get()  );
        }else{
            // Placeholder for non-positive times: for example, an sTime of 0 returns "00:00"
            // without calling the formatter.
            return "00:00";
        }
    }

    public String getStartCityId() {
        return startCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalSeatNumber() {
        return totalSeatNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getsDate() {
        return sDate;
    }

    public long getsTime() {
        return sTime;
    }

    public void setCanFlow(int canFlow) {
        this.canFlow = canFlow;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverHeadpicUrl(String driverHeadpicUrl) {
        this.driverHeadpicUrl = driverHeadpicUrl;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdAgent(String idAgent) {
        this.idAgent = idAgent;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public void setIdLine(String idLine) {
        this.idLine = idLine;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemainMinute(int remainMinute) {
        this.remainMinute = remainMinute;
    }

    public void setRemainSeatNumber(String remainSeatNumber) {
        this.remainSeatNumber = remainSeatNumber;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalSeatNumber(String totalSeatNumber) {
        this.totalSeatNumber = totalSeatNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setsDate(long sDate) {
        this.sDate = sDate;
    }

    /**
     * Changing sTime changes what getSsTime returns on its next call, since the text is recomputed
     * each time.
     */
    public void setsTime(long sTime) {
        this.sTime = sTime;
    }
}
