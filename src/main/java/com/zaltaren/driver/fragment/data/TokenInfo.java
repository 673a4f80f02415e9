/*
 * Carries a token together with a mobile number, an order id and an int count. Each field has a
 * plain getter and setter with no checks, and nothing links the fields. An unset count reads 0 and
 * unset strings read null.
 */
package com.zaltaren.driver.fragment.data;

public class TokenInfo {

    private int count;
    private String mobile;
    private String orderId;
    private String token;

    public String getOrderId() {
        return orderId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getCount() {
        return count;
    }

    public String getToken() {
        return token;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
