/*
 * Carries the data shown on a driver's home screen: identity, agent, bank account, car, balance,
 * monthly totals, today's order and income counts, online time, and several QR code links with
 * their attachment ids. Most members are plain getters and setters that store and return values
 * untouched. The derived members read the int status fields: isClose and isVerifyOk test
 * driverStatus, isEndWork tests carStatus, and isZtCar, isKCar and isCityCk test businessType.
 * getTotalValue and getMonthValue are the only getters that turn null into 0.0, so callers of the
 * other Double and Integer getters must still handle null.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and copies serialized before the change no longer
 * read back.
 */
public class DriverHomeInfo implements Serializable {
    private String token;
    private int cityModel;
    private String driverName;
    private String driverHeadPicUrl;
    private String driverMobile;
    private String agentName;
    private String score;
    //开户行
    private String bankName;
    private String account;
    private String accountName;
    /**
     * This is a boxed Double, so an absent total stays null here; getTotalValue turns that null
     * into 0.0.
     */
    private Double totalValue;
    private long totalOrderNumberMonth;
    //运营类型:1:专车 2:快车
    private int businessType;
    //司机状态:-1 关闭
    private int driverStatus;
    //车辆状态 1：停运 0：不停运
    private int carStatus;
    //车牌号
    private String carPlateNo;
    //车品牌型号
    private String carModel;
    //车照片地址
    private String carPicUrl;
    //余额
    private String balance;
    /**
     * This is boxed, so getMinMonthly returns null when no value was set.
     */
    private Integer minMonthly;
    //月租
    private Double minMonthlyRent;
    //副行名称
    private String subBankName;
    /**
     * Unlike the Double totals, this is an int, so it holds whole amounts only and defaults to 0.
     */
    private int totalOrderMoenyMonth;
    /**
     * This is null-checked in getMonthValue the same way totalValue is.
     */
    private Double monthValue;
    private String renewFinishTime;
    private Double monthlyRent;
    //加盟商id
    private String idAgent;
    private int type;

    //行程中的单
    private String orderGoingNum;
    //今日完成的单
    private String todayOrderNum;
    //今日拒绝的单
    private String todayRejectOrderNum;
    //今日收益
    private String todayIncome;
    //今日在线时长
    private String onlineDurationToday;
    //累计在线时长
    private String onlineDurationTotal;
    //累计获得在线奖励
    private String onlineRewardTotal;
    //近7天接单率
    private String sevenDaysOrderPercent;
    //推广二维码
    private String spreadCodeUrl;
    //二维码地址
    private String qrCodeUrl;
    /**
     * Like the other code URLs, this is set apart from its attachment id below, so nothing keeps a
     * URL and its id in step.
     */
    private String qrCodeKUrl;
    //跨城二维码地址
    private String interCityCodeUrl;

    /**
     * Attachment ids for the code images, each with its own getter and setter; none is derived
     * from the URL fields above.
     */
    private String idAttachmentQrcode;
    private String idAttachmentQrcodeK;
    private String idAttachmentInterCityCode;
    /**
     * The getter and setter use the same idAttachmeng spelling, so a rename must cover all three.
     */
    private String idAttachmengSpreadCode;

    /**
     * True only for driverStatus -1, and such a driver also passes isVerifyOk.
     */
    public boolean isClose() {
        return driverStatus == -1;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBalance() {
        return balance;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBusinessType() {
        return businessType;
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

    public int getCarStatus() {
        return carStatus;
    }

    public int getCityModel() {
        return cityModel;
    }

    public String getDriverHeadPicUrl() {
        return driverHeadPicUrl;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public String getIdAgent() {
        return idAgent;
    }

    public Integer getMinMonthly() {
        return minMonthly;
    }

    public Double getMinMonthlyRent() {
        return minMonthlyRent;
    }

    public Double getMonthValue() {
        // A missing value reads as 0.0, so callers can format or add it without a null check.
        // setMonthValue(null) still stores null.
        if (monthValue == null) {
            return 0d;
        }
        return monthValue;
    }

    public Double getMonthlyRent() {
        return monthlyRent;
    }

    public String getOrderGoingNum() {
        return orderGoingNum;
    }

    public String getRenewFinishTime() {
        return renewFinishTime;
    }

    public String getScore() {
        return score;
    }

    public String getSpreadCodeUrl() {
        return spreadCodeUrl;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public String getToken() {
        return token;
    }

    public int getTotalOrderMoenyMonth() {
        return totalOrderMoenyMonth;
    }

    public long getTotalOrderNumberMonth() {
        return totalOrderNumberMonth;
    }

    public Double getTotalValue() {
        // Same null-to-0.0 rule as getMonthValue; for example, an unset total returns 0.0, not
        // null.
        if (totalValue == null) {
            return 0d;
        }
        return totalValue;
    }

    public int getType() {
        return type;
    }

    /**
     * Compares against 3, a value the businessType field comment does not list.
     */
    public boolean isCityCk() {
        return 3 == getBusinessType();
    }

    /**
     * True only when carStatus is exactly 1.
     */
    public boolean isEndWork() {
        return getCarStatus() == 1;
    }

    /**
     * The three business type checks are mutually exclusive, since each compares the same int to a
     * different value.
     */
    public boolean isKCar() {
        return getBusinessType() == 2;
    }

    public boolean isZtCar() {
        return getBusinessType() == 1;
    }

    /**
     * Accepts 3 or -1, so a closed driver counts as verified. For example, driverStatus 3 gives
     * isVerifyOk true and isClose false, while -1 makes both true.
     */
    public boolean isVerifyOk() {
        return driverStatus == 3 || driverStatus == -1;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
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

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public void setCityModel(int cityModel) {
        this.cityModel = cityModel;
    }

    public void setDriverHeadPicUrl(String driverHeadPicUrl) {
        this.driverHeadPicUrl = driverHeadPicUrl;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * There is no range check, and the stored value drives isClose and isVerifyOk directly.
     */
    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setIdAgent(String idAgent) {
        this.idAgent = idAgent;
    }

    public void setMinMonthly(Integer minMonthly) {
        this.minMonthly = minMonthly;
    }

    public void setMinMonthlyRent(Double minMonthlyRent) {
        this.minMonthlyRent = minMonthlyRent;
    }

    public void setMonthValue(Double monthValue) {
        this.monthValue = monthValue;
    }

    public void setMonthlyRent(Double monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    public void setOnlineDurationToday(String onlineDurationToday) {
        this.onlineDurationToday = onlineDurationToday;
    }

    public void setOnlineDurationTotal(String onlineDurationTotal) {
        this.onlineDurationTotal = onlineDurationTotal;
    }

    public void setOnlineRewardTotal(String onlineRewardTotal) {
        this.onlineRewardTotal = onlineRewardTotal;
    }

    public void setOrderGoingNum(String orderGoingNum) {
        this.orderGoingNum = orderGoingNum;
    }

    public void setRenewFinishTime(String renewFinishTime) {
        this.renewFinishTime = renewFinishTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSpreadCodeUrl(String spreadCodeUrl) {
        this.spreadCodeUrl = spreadCodeUrl;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalOrderMoenyMonth(int totalOrderMoenyMonth) {
        this.totalOrderMoenyMonth = totalOrderMoenyMonth;
    }

    public void setTotalOrderNumberMonth(long totalOrderNumberMonth) {
        this.totalOrderNumberMonth = totalOrderNumberMonth;
    }

    /**
     * Null is accepted here; only getTotalValue hides it.
     */
    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSevenDaysOrderPercent() {
        return sevenDaysOrderPercent;
    }

    public void setSevenDaysOrderPercent(String sevenDaysOrderPercent) {
        this.sevenDaysOrderPercent = sevenDaysOrderPercent;
    }

    public String getTodayRejectOrderNum() {
        return todayRejectOrderNum;
    }

    public void setTodayRejectOrderNum(String todayRejectOrderNum) {
        this.todayRejectOrderNum = todayRejectOrderNum;
    }

    public String getOnlineDurationToday() {
        return onlineDurationToday;
    }

    public String getOnlineDurationTotal() {
        return onlineDurationTotal;
    }

    public String getOnlineRewardTotal() {
        return onlineRewardTotal;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrCodeKUrl() {
        return qrCodeKUrl;
    }

    public void setQrCodeKUrl(String qrCodeKUrl) {
        this.qrCodeKUrl = qrCodeKUrl;
    }

    public String getInterCityCodeUrl() {
        return interCityCodeUrl;
    }

    public void setInterCityCodeUrl(String interCityCodeUrl) {
        this.interCityCodeUrl = interCityCodeUrl;
    }

    public String getIdAttachmentQrcode() {
        return idAttachmentQrcode;
    }

    public void setIdAttachmentQrcode(String idAttachmentQrcode) {
        this.idAttachmentQrcode = idAttachmentQrcode;
    }

    public String getIdAttachmentQrcodeK() {
        return idAttachmentQrcodeK;
    }

    public void setIdAttachmentQrcodeK(String idAttachmentQrcodeK) {
        this.idAttachmentQrcodeK = idAttachmentQrcodeK;
    }

    public String getIdAttachmentInterCityCode() {
        return idAttachmentInterCityCode;
    }

    public void setIdAttachmentInterCityCode(String idAttachmentInterCityCode) {
        this.idAttachmentInterCityCode = idAttachmentInterCityCode;
    }

    public String getIdAttachmengSpreadCode() {
        return idAttachmengSpreadCode;
    }

    public void setIdAttachmengSpreadCode(String idAttachmengSpreadCode) {
        this.idAttachmengSpreadCode = idAttachmengSpreadCode;
    }
}
