/*
 * Serializable pair of an insurance name and an int time value, with plain getters and setters and
 * no checks on either.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

public class InsuranceTime implements Serializable {
    private String insuranceName;
    /**
     * Defaults to 0 until set, and any value is accepted, negative included.
     */
    private int insuranceTime;

    public String getInsuranceName() {
        return insuranceName;
    }

    public int getInsuranceTime() {
        return insuranceTime;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsuranceTime(int insuranceTime) {
        this.insuranceTime = insuranceTime;
    }
}
