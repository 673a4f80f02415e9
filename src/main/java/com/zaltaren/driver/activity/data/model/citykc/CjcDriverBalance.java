/*
 * Holds two money figures for a driver as strings: the balance, and income already earned but not
 * yet settled. There is no logic here, and neither value is parsed, so callers must convert them
 * before doing any arithmetic.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

public class CjcDriverBalance implements Serializable {
    private String balance; // 金额
    private String cjcScanCodeOrderBanlance; // 司机已获取但还未结算的收入

    // 金额
    public String getBalance() {
        return balance;
    }

    // 司机已获取但还未结算的收入
    public String getCjcScanCodeOrderBanlance() {
        return cjcScanCodeOrderBanlance;
    }

    // 金额
    public void setBalance(String balance) {
        this.balance = balance;
    }

    // 司机已获取但还未结算的收入
    public void setCjcScanCodeOrderBanlance(String cjcScanCodeOrderBanlance) {
        this.cjcScanCodeOrderBanlance = cjcScanCodeOrderBanlance;
    }
}
