/*
 * One row in the referral list held by MySpreadBean: driver id, mobile number and that driver's
 * own referral count. The count is a string here, while MySpreadBean keeps its total as an int, so
 * combining them needs parsing.
 */
package com.zaltaren.driver.fragment.data;

import java.io.Serializable;

/**
 * 推广司机信息
 */
public class SpreadStatBean implements Serializable {

    private String idDriver;//司机用户ID
    private String mobile;//手机号码
    private String spreadNum;//推广人数


    public String getIdDriver() {
        return idDriver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSpreadNum() {
        return spreadNum;
    }

    public void setIdDriver(String idDriver) {
        this.idDriver = idDriver;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSpreadNum(String spreadNum) {
        this.spreadNum = spreadNum;
    }
}
