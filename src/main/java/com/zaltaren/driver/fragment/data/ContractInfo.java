/*
 * Holds one contract entry (code, title, type, amount, date and notes) plus monthly figures for
 * online time and mileage, all as strings. Setters exist only for the contract fields. month,
 * onlineDuration and mileage have getters alone, so nothing in this class assigns them. They read
 * null unless they are filled from outside the setters.
 */
package com.zaltaren.driver.fragment.data;

public class ContractInfo {

    private String amount;//金额
    private String code;//合同代码
    private String date;//创建时间
    private String note;//合同补充说明
    private String remark;//备注
    private String title;//合同名称
    private String type;//合同类型
    private String month;//在线时长统计月份
    /**
     * These figures are kept as unparsed text. Any arithmetic or unit conversion on them needs
     * parsing by the caller first.
     */
    private String onlineDuration;//当月累计在线时长（分钟）
    private String mileage;//当月累计里程（米）

    public String getMonth() {
        return month;
    }

    public String getOnlineDuration() {
        return onlineDuration;
    }

    public String getMileage() {
        return mileage;
    }

    public String getNote() {
        return note;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }


    public String getCode() {
        return code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setCode(String code) {
        this.code = code;
    }
}
