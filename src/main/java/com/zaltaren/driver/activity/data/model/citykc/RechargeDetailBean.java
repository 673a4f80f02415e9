/*
 * Records one driver top-up: amount, payment serial number, creation, payment and expiry times,
 * and a state code. The three Str getters turn the raw createtime, paytime and exptime into
 * display text through DateTimeUtils.formatTimestampYmdHms each time they are called, with no
 * caching and no blank check here. The raw fields stay as set, and the utility alone decides what
 * null or empty input produces.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import com.zaltaren.driver.utils.DateTimeUtils;

import java.io.Serializable;

public class RechargeDetailBean implements Serializable {
    private String createtime; // 创建时间
    private String exptime; // 过期时间
    private String id; // id
    private String idDriver; // 司机id
    private String money; // 充值金额
    private String payno; // 支付流水号
    private String paytime; // 支付时间
    private String remarks; // 备注
    /**
     * State is a String, so the codes compare as the text "0" to "3"; null means no state was set.
     */
    private String state; // 状态 0：已保存，1：已支付未过期，2：已使用 3：已过期

    public String getCreateTimeStr(){
        return DateTimeUtils.formatTimestampYmdHms(createtime);
    }

    // 创建时间
    public String getCreatetime() {
        return createtime;
    }

    /**
     * Expiry uses the same formatter as creation and payment time, so a change to that utility's
     * pattern changes all three Str getters together.
     */
    public String getExpTimeStr(){
        return DateTimeUtils.formatTimestampYmdHms(exptime);
    }

    // 过期时间
    public String getExptime() {
        return exptime;
    }

    // id
    public String getId() {
        return id;
    }

    // 司机id
    public String getIdDriver() {
        return idDriver;
    }

    // 充值金额
    public String getMoney() {
        return money;
    }

    public String getPayTimeStr(){
        return DateTimeUtils.formatTimestampYmdHms(paytime);
    }

    // 支付流水号
    public String getPayno() {
        return payno;
    }

    // 支付时间
    public String getPaytime() {
        return paytime;
    }

    // 备注
    public String getRemarks() {
        return remarks;
    }

    // 状态 0：已保存，1：已支付未过期，2：已使用 3：已过期
    public String getState() {
        return state;
    }

    // 创建时间
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    // 过期时间
    public void setExptime(String exptime) {
        this.exptime = exptime;
    }

    // id
    public void setId(String id) {
        this.id = id;
    }

    // 司机id
    public void setIdDriver(String idDriver) {
        this.idDriver = idDriver;
    }

    // 充值金额
    public void setMoney(String money) {
        this.money = money;
    }

    // 支付流水号
    public void setPayno(String payno) {
        this.payno = payno;
    }

    // 支付时间
    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    // 备注
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    // 状态 0：已保存，1：已支付未过期，2：已使用 3：已过期
    public void setState(String state) {
        this.state = state;
    }
}
