/*
 * Extends KcOrder with the live details of one order: driver and passenger contact data, car
 * description and coordinates, and time and distance from the car to the start and end points. It
 * also holds the two money amounts, the driver's position when taking the order, and a quote.
 * Every member is a plain getter or setter except getCarPlateNo, which turns a null plate into an
 * empty string.
 */
package com.zaltaren.driver.activity.data.model;

public class KcNowOrder extends KcOrder {
    private String driverHeadpicUrl;//司机头像
    private String driverName;//司机姓名

    private int driverLevel;//司机级别

    private String carColor;//车辆颜色
    private String carModel;//车辆型号

    private String carPlateNo;//车牌号

    private String passengerHeadurl;//乘客头像
    private String driverMobile;//司机电话
    private String passengerPhone;//乘客电话
    private String passengerName;//乘客姓名

    /**
     * The coordinates are Strings, so map or distance code must parse them. carLatiude keeps that
     * spelling in its getter and setter too.
     */
    private String carLatiude;//车辆纬度
    private String carLongitude;//车辆经度

    /**
     * Minutes are int while the matching distances are Strings, so a missing time reads as 0 but a
     * missing distance reads as null.
     */
    private int carToStartMinutes;//车辆距离起点分钟
    private String carToStartDistance;//车辆距离起点公里
    private String carToEndDistance;//车辆距离终点公里
    private int carToEndMinutes;//车辆距离终点分钟
    /**
     * highspeedMoney and parkMoney hold amounts as Strings and stay null until set.
     */
    private String highspeedMoney;
    private String parkMoney;

    /**
     * The driver's position when taking the order, kept apart from the live car coordinates above;
     * each set changes only through its own setters.
     */
    private String driverJdAddress;//司机接单地址
    private String driverJdLatitude;//司机接单纬度
    private String driverJdLongitude;//司机接单经度

    /**
     * Kept as a String and null until setTackId is called.
     */
    private String tackId;//抢单ID

    private String carPicUrl;//车辆照片

    /**
     * A String amount like highspeedMoney and parkMoney, so adding them together needs parsing
     * first.
     */
    private String quoteDriverMoney;//司机报价

    public String getCarColor() {
        return carColor;
    }

    public String getCarLatiude() {
        return carLatiude;
    }

    public String getCarLongitude() {
        return carLongitude;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public String getCarPlateNo() {
        // Null becomes an empty string so the plate can be shown or concatenated directly. An
        // empty plate and a missing one look the same to callers.
        return carPlateNo == null ? "" : carPlateNo;
    }

    public String getCarToEndDistance() {
        return carToEndDistance;
    }

    public int getCarToEndMinutes() {
        return carToEndMinutes;
    }

    public String getCarToStartDistance() {
        return carToStartDistance;
    }

    public int getCarToStartMinutes() {
        return carToStartMinutes;
    }

    public String getDriverHeadpicUrl() {
        return driverHeadpicUrl;
    }

    public String getDriverJdAddress() {
        return driverJdAddress;
    }

    public String getDriverJdLatitude() {
        return driverJdLatitude;
    }

    public String getDriverJdLongitude() {
        return driverJdLongitude;
    }

    public int getDriverLevel() {
        return driverLevel;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getHighspeedMoney() {
        return highspeedMoney;
    }

    public String getParkMoney() {
        return parkMoney;
    }

    public String getPassengerHeadurl() {
        return passengerHeadurl;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public String getQuoteDriverMoney() {
        return quoteDriverMoney;
    }

    public String getTackId() {
        return tackId;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarLatiude(String carLatiude) {
        this.carLatiude = carLatiude;
    }

    public void setCarLongitude(String carLongitude) {
        this.carLongitude = carLongitude;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
    }

    public void setCarPlateNo(String carPlateNo) {
        // Stores null as given; only getCarPlateNo hides it.
        this.carPlateNo = carPlateNo;
    }

    public void setCarToEndDistance(String carToEndDistance) {
        this.carToEndDistance = carToEndDistance;
    }

    public void setCarToEndMinutes(int carToEndMinutes) {
        this.carToEndMinutes = carToEndMinutes;
    }

    public void setCarToStartDistance(String carToStartDistance) {
        this.carToStartDistance = carToStartDistance;
    }

    public void setCarToStartMinutes(int carToStartMinutes) {
        this.carToStartMinutes = carToStartMinutes;
    }

    public void setDriverHeadpicUrl(String driverHeadpicUrl) {
        this.driverHeadpicUrl = driverHeadpicUrl;
    }

    public void setDriverJdAddress(String driverJdAddress) {
        this.driverJdAddress = driverJdAddress;
    }

    public void setDriverJdLatitude(String driverJdLatitude) {
        this.driverJdLatitude = driverJdLatitude;
    }

    public void setDriverJdLongitude(String driverJdLongitude) {
        this.driverJdLongitude = driverJdLongitude;
    }

    public void setDriverLevel(int driverLevel) {
        this.driverLevel = driverLevel;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setHighspeedMoney(String highspeedMoney) {
        this.highspeedMoney = highspeedMoney;
    }

    public void setParkMoney(String parkMoney) {
        this.parkMoney = parkMoney;
    }

    public void setPassengerHeadurl(String passengerHeadurl) {
        this.passengerHeadurl = passengerHeadurl;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setQuoteDriverMoney(String quoteDriverMoney) {
        this.quoteDriverMoney = quoteDriverMoney;
    }

    public void setTackId(String tackId) {
        this.tackId = tackId;
    }
}
