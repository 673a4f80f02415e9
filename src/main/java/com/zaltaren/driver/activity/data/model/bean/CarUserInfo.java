/*
 * Holds one record of car, driver, route, payment and invoice values as a mutable, serializable
 * holder of plain fields, each exposed through its own getter and setter. No method computes,
 * validates or converts anything: setters store the value passed, null included, and getters hand
 * it back unchanged. Apart from status, every field is a String that starts as null, so
 * numeric-looking values such as amounts, counts and ids must be parsed by whoever reads them.
 */
package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

/**
 * Java serialization derives the stream version from the class structure when none is declared.
 * Adding, removing or retyping a field therefore stops previously serialized instances from being
 * read back.
 */
public class CarUserInfo implements Serializable {
    private String carModel;
    private String carPicUrl;
    private String carPlateNo;
    private String contactName;
    private String contactPhone;
    private String createTime;
    private String driverHeadpicUrl;
    private String driverMobile;
    private String driverName;
    private String endCityId;
    private String endCityName;
    private String endLinesiteName;
    /**
     * Identifiers are kept as text, so comparisons between them must use equals rather than
     * numeric comparison, and leading zeros or non-digit characters stay exactly as given.
     */
    private String id;
    private String idCitysiteEnd;
    private String idCitysiteStart;
    private String idDriver;
    private String idPassenger;
    private String idSchedule;
    private String invoiceMail;
    private String invoiceNo;
    private String invoiceStatus;
    private String invoiceTitle;
    private String invoiceType;
    /**
     * isReplacePay is a String, not a boolean, so callers must compare it against whatever text
     * the producer supplies, and null means it was never set.
     */
    private String isReplacePay;
    private String number;
    /**
     * payMoney is held as text, so any sum or comparison needs parsing first, and parsing fails on
     * null or on text that is not a number.
     */
    private String payMoney;
    private String payNo;
    private String payTime;
    /**
     * remainSecond is a String even though it reads as a count, so a reader has to parse it and
     * handle null before using it as a number.
     */
    private String remainSecond;
    private String remark;
    /**
     * sdate and stime here are different fields from sDate and sTime below, even though the names
     * differ only in case. Each pair has its own accessors, so writing one never changes the
     * other.
     */
    private String sdate;
    private String startCityId;
    private String startCityName;
    private String startLinesiteName;
    /**
     * status is the only primitive field, so an unset status reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int status;
    private String stime;
    private String upcarTime;
    /**
     * sDate and sTime are reached through getsDate, setsDate, getsTime and setsTime, while sdate
     * and stime use getSdate, setSdate, getStime and setStime. Picking the wrong accessor silently
     * reads or writes the other field.
     */
    private String sDate;
    private String sTime;

    public String getCarModel() {
        return carModel;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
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

    public String getEndLinesiteName() {
        return endLinesiteName;
    }

    public String getId() {
        return id;
    }

    public String getIdCitysiteEnd() {
        return idCitysiteEnd;
    }

    public String getIdCitysiteStart() {
        return idCitysiteStart;
    }

    public String getIdDriver() {
        return idDriver;
    }

    public String getIdPassenger() {
        return idPassenger;
    }

    public String getIdSchedule() {
        return idSchedule;
    }

    public String getInvoiceMail() {
        return invoiceMail;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsReplacePay() {
        return isReplacePay;
    }

    public String getNumber() {
        return number;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRemainSecond() {
        return remainSecond;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the lowercase sdate field, not sDate.
     */
    public String getSdate() {
        return sdate;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartLinesiteName() {
        return startLinesiteName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns stime, which is a separate field from the sTime that getsTime reads.
     */
    public String getStime() {
        return stime;
    }

    public String getUpcarTime() {
        return upcarTime;
    }

    /**
     * Returns sDate, whereas getSdate above returns the separate sdate field.
     */
    public String getsDate() {
        return sDate;
    }

    public String getsTime() {
        return sTime;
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

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    public void setEndLinesiteName(String endLinesiteName) {
        this.endLinesiteName = endLinesiteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCitysiteEnd(String idCitysiteEnd) {
        this.idCitysiteEnd = idCitysiteEnd;
    }

    public void setIdCitysiteStart(String idCitysiteStart) {
        this.idCitysiteStart = idCitysiteStart;
    }

    public void setIdDriver(String idDriver) {
        this.idDriver = idDriver;
    }

    public void setIdPassenger(String idPassenger) {
        this.idPassenger = idPassenger;
    }

    public void setIdSchedule(String idSchedule) {
        this.idSchedule = idSchedule;
    }

    public void setInvoiceMail(String invoiceMail) {
        this.invoiceMail = invoiceMail;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsReplacePay(String isReplacePay) {
        this.isReplacePay = isReplacePay;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRemainSecond(String remainSecond) {
        this.remainSecond = remainSecond;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public void setStartLinesiteName(String startLinesiteName) {
        this.startLinesiteName = startLinesiteName;
    }

    /**
     * Takes an int to match the primitive field, so null cannot be passed here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setUpcarTime(String upcarTime) {
        this.upcarTime = upcarTime;
    }

    /**
     * Writes sDate only, and sdate keeps its previous value.
     */
    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }
}
