/*
 * Describes one cash-withdrawal request: the bank account it goes to, the amount and its review
 * state. Besides plain accessors it derives display text. Three account getters swap null for an
 * empty string, and getStatusStr maps the status code to a label. getDay, getWeek and getYM each
 * pass createTime to a DateTimeUtils formatter, so all three date views come from the same
 * creation timestamp. The other getters, getCreateTime among them, return their field as stored
 * and can return null.
 */
package com.zaltaren.driver.fragment.data;

import com.zaltaren.driver.utils.DateTimeUtils;

import java.io.Serializable;

public class CashDetailBean implements Serializable {
    private String account;    //账号
    private String accountName;    //银行账户名称
    private String bankname;    //银行
    private String createTime;    //创建时间
    private String id;    //ID
    private String idDriver;    //司机编号
    private String money;    //提现金额
    private String remark;    //审核拒绝原因
    private int status;    //1 待审核 2 审核成功 3 审核失败
    private String subBankname;    //分行
    private String updateTime;    //审核时间


    /**
     * Null becomes "" so a view can show the value directly. subBankname, remark and the other
     * string getters get no such default.
     */
    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getBankname() {
        return bankname == null ? "" : bankname;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * This is the day part of createTime as formatted by DateTimeUtils. getWeek and getYM read the
     * same field, so setting a new createTime changes all three views at once.
     */
    public String getDay() {
        return DateTimeUtils.formatTimestampDay(getCreateTime());
    }

    public String getId() {
        return id;
    }

    public String getIdDriver() {
        return idDriver;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Codes 1 to 3 map to the pending, approved and rejected labels. Any other code falls through
     * to the generic bill-content label, including the 0 of an unset field; status 4, for example,
     * gives 账单内容.
     */
    public String getStatusStr() {
        switch (getStatus()) {
            case 1:
                return "待审核";
            case 2:
                return "审核成功";
            case 3:
                return "审核失败";
        }
        return "账单内容";
    }

    public String getSubBankname() {
        return subBankname;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWeek() {
        return DateTimeUtils.formatTimestampWeekday(getCreateTime());
    }

    public String getYM() {
        return DateTimeUtils.formatTimestampYearMonth(getCreateTime());
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdDriver(String idDriver) {
        this.idDriver = idDriver;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubBankname(String subBankname) {
        this.subBankname = subBankname;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
