/*
 * Holds one balance ledger entry for a driver as a serializable set of fields. The amounts are
 * kept as strings, and the status and entry type are ints. Each getter returns its field as stored
 * and each setter replaces it, with no conversion or checks. A field that is never set stays null
 * for the strings and 0 for the ints. Implementing Serializable lets a whole entry be written with
 * Java serialization.
 */
package com.zaltaren.driver.fragment.data;

import java.io.Serializable;

/**
 * 账户流水信息对象
 */
public class BalanceDetailBean implements Serializable {

    /**
     * The before, change and after amounts are separate strings. Nothing here checks that
     * beforeMoney plus money equals afterMoney, so callers must not rely on that holding.
     */
    private String afterMoney;//流水后余额
    private String beforeMoney;//	流水前余额
    private String createTime;//创建时间
    private String id;//余额记录ID
    private String idDriver;//司机ID
    private String money;//	用户余额流水变更金额
    private String remark;//	流水说明备注
    /**
     * Unlike the other fields, status has no note. Its values are whatever the data source
     * supplies, and an unset status reads as 0.
     */
    private int status;
    private String token;//Token
    private String txt;//	流水操作说明
    private int type;//	余额流水类型

    public String getAfterMoney() {
        return afterMoney;
    }

    public String getBeforeMoney() {
        return beforeMoney;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getToken() {
        return token;
    }

    public String getTxt() {
        return txt;
    }

    public int getType() {
        return type;
    }

    public void setAfterMoney(String afterMoney) {
        this.afterMoney = afterMoney;
    }

    public void setBeforeMoney(String beforeMoney) {
        this.beforeMoney = beforeMoney;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
