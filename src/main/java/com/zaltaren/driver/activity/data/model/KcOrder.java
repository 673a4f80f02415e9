/*
 * Holds one ride order as a flat serializable record: trip coordinates and times, fares, ratings,
 * cancellation, complaint, invoice and payment details, and the reporting terminal. Each field has
 * a plain getter and setter, with two exceptions. The mileage and total-amount getters return
 * "0.0" in place of null, and getStateStr combines status, cancelType and advanceStauts into one
 * display label. Amounts, distances, durations, times and coordinates are all held as strings, so
 * callers do any parsing or arithmetic themselves.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

/**
 * There is no explicit constructor, so a new instance has every int field at 0 and every String
 * field null until its setters run.
 */
public class KcOrder implements Serializable {
    /**
     * getStateStr gives labels only to codes 1 through 12, so the default 0 and any other value
     * come out as the undefined label.
     */
    private int status;//订单状态,文字见 getStateStr
    private int orderType;//订单类型
    private String passengerNote;//乘客备注
    private int orderCarType;
    /**
     * The order, on-car, off-car, destination, confirm and departure coordinates are all kept as
     * unparsed strings, and none are range-checked here.
     */
    private String orderLongitude;
    private String orderLatitude;
    /**
     * Time values are stored exactly as supplied, with no format check or parsing, so ordering or
     * comparing them is up to the caller.
     */
    private String oncarTime;//上车时间
    private String oncarLongitude;
    private String oncarLatitude;
    private String offcarTime;//下车时间
    private String offcarLatitude;
    private String offcarLongitude;
    private String driveTime;//行车时长
    /**
     * Scores are ints that default to 0, so an order that was never rated reads the same as one
     * rated 0.
     */
    private int driverScore;//乘客给司机打分
    private int serviceScore;//打车体验评分
    private int areaCode;
    private String evaluateTxt;//评价文字
    private String cancelReason;//取消原因
    private String cancelTime;
    private String evaluateTime;//评价时间
    private String complaintResult;//投诉处理结果
    private String complaintTime;//投诉时间
    private String complaintDetail;//投诉详情
    private String departure;//起点名称
    private String destination;//终点名称
    private String destLatitude;
    private String destLongitude;
    private String departTime;//出发时间
    private String confirmTime;//确认时间
    private String confirmLatitude;
    private String confirmLongitude;
    private String id;
    private String idPassenger;//乘客主键
    private String idCar;//车辆主键
    private String orderIp;
    private String depLatitude;//出发纬度坐标
    private String depLongitude;//出发经度坐标
    private String invoiceTitle;//发票抬头
    private String invoiceMail;//发票邮寄地址
    private String invoiceNo;//发票号
    private String payNo;//支付单号
    private String payTime;//支付时间
    /**
     * Money values such as the quote, fact, driver and time-fee amounts are strings with no
     * default, so their getters may return null.
     */
    private String quoteMoney;//报价
    private String driveMilePrice;//里程价
    private String driveMile;//行车里程,为空时取 "0.0"
    private String totalMoney;//总金额,为空时取 "0.0"
    private String factMoney;//实际支付
    private String terminalMac;//终端mac 地址
    private int invoiceType;//发票类型
    private String waitTime;//等待时长
    private String waitMile;//等待里程
    private int invoiceStatus;//开票状态
    private int carScore;//乘客给车辆打分
    private String driverMoney;//司机收入
    private String benfitMoney;
    private String createTime;//创建时间
    /**
     * Only getStateStr reads this, and only when status is 4.
     */
    private int cancelType;//订单取消类型,4为乘客撤销,5为司机取消
    private String driveTimePrice;//时长费
    private String terminalImsi;//终端imsi
    private String terminalImei;//终端imei
    /**
     * getStateStr checks this before status, so a positive value hides whatever the status code
     * would otherwise show.
     */
    private int advanceStauts;//垫付状态,大于0表示平台已垫付



    public int getAdvanceStauts() {
        return advanceStauts;
    }

    public void setAdvanceStauts(int advanceStauts) {
        this.advanceStauts = advanceStauts;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getBenfitMoney() {
        return benfitMoney;
    }

    public void setBenfitMoney(String benfitMoney) {
        this.benfitMoney = benfitMoney;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public int getCarScore() {
        return carScore;
    }

    public void setCarScore(int carScore) {
        this.carScore = carScore;
    }

    public String getComplaintDetail() {
        return complaintDetail;
    }

    public void setComplaintDetail(String complaintDetail) {
        this.complaintDetail = complaintDetail;
    }

    public String getComplaintResult() {
        return complaintResult;
    }

    public void setComplaintResult(String complaintResult) {
        this.complaintResult = complaintResult;
    }

    public String getComplaintTime() {
        return complaintTime;
    }

    public void setComplaintTime(String complaintTime) {
        this.complaintTime = complaintTime;
    }

    public String getConfirmLatitude() {
        return confirmLatitude;
    }

    public void setConfirmLatitude(String confirmLatitude) {
        this.confirmLatitude = confirmLatitude;
    }

    public String getConfirmLongitude() {
        return confirmLongitude;
    }

    public void setConfirmLongitude(String confirmLongitude) {
        this.confirmLongitude = confirmLongitude;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepLatitude() {
        return depLatitude;
    }

    public void setDepLatitude(String depLatitude) {
        this.depLatitude = depLatitude;
    }

    public String getDepLongitude() {
        return depLongitude;
    }

    public void setDepLongitude(String depLongitude) {
        this.depLongitude = depLongitude;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestLatitude() {
        return destLatitude;
    }

    public void setDestLatitude(String destLatitude) {
        this.destLatitude = destLatitude;
    }

    public String getDestLongitude() {
        return destLongitude;
    }

    public void setDestLongitude(String destLongitude) {
        this.destLongitude = destLongitude;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDriveMile() {
        // Only null is replaced here. An empty or non-numeric string is returned unchanged, so
        // code that parses the result must still handle those cases.
        if(driveMile == null){
            return "0.0";
        }
        return driveMile;
    }

    public void setDriveMile(String driveMile) {
        this.driveMile = driveMile;
    }

    public String getDriveMilePrice() {
        return driveMilePrice;
    }

    public void setDriveMilePrice(String driveMilePrice) {
        this.driveMilePrice = driveMilePrice;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getDriveTimePrice() {
        return driveTimePrice;
    }

    public void setDriveTimePrice(String driveTimePrice) {
        this.driveTimePrice = driveTimePrice;
    }

    public String getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(String driverMoney) {
        this.driverMoney = driverMoney;
    }

    public int getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(int driverScore) {
        this.driverScore = driverScore;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getEvaluateTxt() {
        return evaluateTxt;
    }

    public void setEvaluateTxt(String evaluateTxt) {
        this.evaluateTxt = evaluateTxt;
    }

    public String getFactMoney() {
        return factMoney;
    }

    public void setFactMoney(String factMoney) {
        this.factMoney = factMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getIdPassenger() {
        return idPassenger;
    }

    public void setIdPassenger(String idPassenger) {
        this.idPassenger = idPassenger;
    }

    public String getInvoiceMail() {
        return invoiceMail;
    }

    public void setInvoiceMail(String invoiceMail) {
        this.invoiceMail = invoiceMail;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getOffcarLatitude() {
        return offcarLatitude;
    }

    public void setOffcarLatitude(String offcarLatitude) {
        this.offcarLatitude = offcarLatitude;
    }

    public String getOffcarLongitude() {
        return offcarLongitude;
    }

    public void setOffcarLongitude(String offcarLongitude) {
        this.offcarLongitude = offcarLongitude;
    }

    public String getOffcarTime() {
        return offcarTime;
    }

    public void setOffcarTime(String offcarTime) {
        this.offcarTime = offcarTime;
    }

    public String getOncarLatitude() {
        return oncarLatitude;
    }

    public void setOncarLatitude(String oncarLatitude) {
        this.oncarLatitude = oncarLatitude;
    }

    public String getOncarLongitude() {
        return oncarLongitude;
    }

    public void setOncarLongitude(String oncarLongitude) {
        this.oncarLongitude = oncarLongitude;
    }

    public String getOncarTime() {
        return oncarTime;
    }

    public void setOncarTime(String oncarTime) {
        this.oncarTime = oncarTime;
    }

    public int getOrderCarType() {
        return orderCarType;
    }

    public void setOrderCarType(int orderCarType) {
        this.orderCarType = orderCarType;
    }

    public String getOrderIp() {
        return orderIp;
    }

    public void setOrderIp(String orderIp) {
        this.orderIp = orderIp;
    }

    public String getOrderLatitude() {
        return orderLatitude;
    }

    public void setOrderLatitude(String orderLatitude) {
        this.orderLatitude = orderLatitude;
    }

    public String getOrderLongitude() {
        return orderLongitude;
    }

    public void setOrderLongitude(String orderLongitude) {
        this.orderLongitude = orderLongitude;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPassengerNote() {
        return passengerNote;
    }

    public void setPassengerNote(String passengerNote) {
        this.passengerNote = passengerNote;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getQuoteMoney() {
        return quoteMoney;
    }

    public void setQuoteMoney(String quoteMoney) {
        this.quoteMoney = quoteMoney;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTerminalImei() {
        return terminalImei;
    }

    public void setTerminalImei(String terminalImei) {
        this.terminalImei = terminalImei;
    }

    public String getTerminalImsi() {
        return terminalImsi;
    }

    public void setTerminalImsi(String terminalImsi) {
        this.terminalImsi = terminalImsi;
    }

    public String getTerminalMac() {
        return terminalMac;
    }

    public void setTerminalMac(String terminalMac) {
        this.terminalMac = terminalMac;
    }

    public String getTotalMoney() {
        // Same null-only substitution as getDriveMile. The related amounts, such as factMoney and
        // driverMoney, get no default and can come back null.
        if(totalMoney== null){
            return "0.0";
        }
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWaitMile() {
        return waitMile;
    }

    public void setWaitMile(String waitMile) {
        this.waitMile = waitMile;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * Builds a Chinese display label for the order's state. The advance flag is checked first,
     * then status, and for cancelled orders the cancel type.
     */
    public String getStateStr() {
        // Worked case: status 6 with advanceStauts 1 returns the platform-advanced label, not the
        // awaiting-payment label that status 6 alone would give.
        if(getAdvanceStauts()>0)
            return "平台已垫付";
        // The local variable shadows the field but holds the same value, because getStatus returns
        // the field unchanged.
        int status = getStatus();
        switch (status) {
            case 1:
                return  "发起";
            case 2:
                return  "派单成功";
            case 3:
                return  "司机接单";
            case 4:
                // Status 4 is split by cancelType. The codes named in the field comment each get
                // their own label, and any other value, including the default 0, is reported as
                // revoked after a confirmation timeout.
                if(getCancelType() == 4)
                    return  "乘客撤销";
                else if(getCancelType() == 5)
                    return  "司机取消";
                else
                    return  "确认超时撤销";
            case 5:
                return  "乘客上车";
            case 6:
                return  "乘客下车,待支付";
            case 7:
                return  "支付完成,待评价";
            case 8:
                return  "已完成";
            case 9:
                return  "乘客取消待支付";
            // Status 10 gives the same text as a positive advanceStauts, so the label alone cannot
            // show which of the two produced it.
            case 10:
                return  "平台已垫付";
            case 11:
                return  "已到达乘客上车点";
            case 12:
                return  "待司机确定费用";
        }
        // This is reached for every status outside 1 to 12. For example, a freshly constructed
        // order with status 0 and advanceStauts 0 gets this "undefined" label.
        return "未定义";
    }

}
