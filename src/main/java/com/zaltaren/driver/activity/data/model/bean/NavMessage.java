/*
 * Holds one message record of content, order references and read state as a mutable, serializable
 * holder whose getters and setters store and return values unchanged. createTime is kept twice, as
 * a long and as a separate String, and nothing links the two, so setting one leaves the other as
 * it was.
 */
package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

public class NavMessage implements Serializable {
    private String content;
    private long createTime;
    private String createTimeStr;
    /**
     * haveRead and operClient are ints rather than booleans or enums, so an unset value reads as 0
     * and callers compare against plain numbers.
     */
    private int haveRead;
    private String id;
    private int operClient;
    private String orderId;
    private String orderType;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getHaveRead() {
        return haveRead;
    }

    public String getId() {
        return id;
    }

    public int getOperClient() {
        return operClient;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperClient(int operClient) {
        this.operClient = operClient;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
