/*
 * Serializable holder for a single int money value, read and written through one getter and
 * setter.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

public class AppBaseBean implements Serializable {
    private int txMoney;

    public int getTxMoney() {
        return txMoney;
    }

    public void setTxMoney(int txMoney) {
        this.txMoney = txMoney;
    }
}
