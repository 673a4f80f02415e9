/*
 * A plainer withdrawal record than CashDetailBean: id, time, amount, note, bank name, account
 * number and status, all strings, and not Serializable. Accessors store and return fields
 * unchanged. getDay, getWeek and getYM all format the single createTime through DateTimeUtils, so
 * the three date views always agree.
 */
package com.zaltaren.driver.fragment.data;

import com.zaltaren.driver.utils.DateTimeUtils;

public class CashRecord {


    private String id;
    private String createTime;
    private String money;
    private String remark;
    private String bankName;   //开户银行
    private String accountNo;  //开户银行账号
    /**
     * Status is kept as a string here, unlike the int code in CashDetailBean. This class does no
     * label mapping for it.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setMoney(String money) {

        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    /**
     * All three date getters read createTime. A null or unset createTime therefore reaches each
     * DateTimeUtils formatter in the same way.
     */
    public String getWeek() {
        return DateTimeUtils.formatTimestampWeekday(getCreateTime());
    }

    public String getYM() {
        return DateTimeUtils.formatTimestampYearMonth(getCreateTime());
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDay() {
        return DateTimeUtils.formatTimestampDay(getCreateTime());
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
