/*
 * Holds three money amounts as text and one int, txWeek, each with a plain getter and setter that
 * store and return values unchanged.
 */
package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

public class DriverMoneyType implements Serializable {
    private String disabledMoney;
    private String enabledMoney;
    private String totalMoney;
    /**
     * As an int, txWeek reads 0 until set, while the three amounts read null. The amounts need
     * parsing before any arithmetic.
     */
    private int txWeek;

    public String getDisabledMoney() {
        return disabledMoney;
    }

    public String getEnabledMoney() {
        return enabledMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getTxWeek() {
        return txWeek;
    }

    public void setDisabledMoney(String disabledMoney) {
        this.disabledMoney = disabledMoney;
    }

    public void setEnabledMoney(String enabledMoney) {
        this.enabledMoney = enabledMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTxWeek(int txWeek) {
        this.txWeek = txWeek;
    }
}
