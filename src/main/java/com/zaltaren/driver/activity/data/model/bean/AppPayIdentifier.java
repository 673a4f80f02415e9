package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

/**
 * The WeChat app-pay order the server prepares; each field is copied into the PayReq as sent.
 */
public class AppPayIdentifier implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
