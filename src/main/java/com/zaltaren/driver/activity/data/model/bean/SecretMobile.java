/*
 * Holds three text values, orderId, secretMobile and subsId, with plain getters and setters. Each
 * value starts null, and each setter stores whatever it receives, null included.
 */
package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

public class SecretMobile implements Serializable {
    private String orderId;
    private String secretMobile;
    private String subsId;

    public String getOrderId() {
        return orderId;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
}
