/*
 * Extends the balance-detail record with a passenger short mobile number, whose getter returns an
 * empty string instead of null.
 */
package com.zaltaren.driver.activity.data.model;

import com.zaltaren.driver.fragment.data.BalanceDetailBean;

public class PayedInfoBean extends BalanceDetailBean {
    private String passengerShortMobile;

    public String getPassengerShortMobile() {
        if(passengerShortMobile == null)
            return "";
        return passengerShortMobile;
    }

    public void setPassengerShortMobile(String passengerShortMobile) {
        this.passengerShortMobile = passengerShortMobile;
    }
}
