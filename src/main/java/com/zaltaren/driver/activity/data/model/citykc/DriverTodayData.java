/*
 * Summarises a driver's day: orders in progress, orders completed and estimated income. The counts
 * are ints that default to 0, and the income getter reports a missing value as "0".
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class DriverTodayData implements Serializable {
    private int orderGoingNum; // 正在进行订单量
    private String todayIncome; // 今日预估收入
    private int todayOrderNum; // 今日已完成订单量

    // 正在进行订单量
    public int getOrderGoingNum() {
        return orderGoingNum;
    }

    // 今日预估收入
    public String getTodayIncome() {
        // isBlank treats null, empty and whitespace-only text the same, so an income of null or "
        // " is reported as "0", while the field keeps its blank value.
        if(StringUtils.isBlank(todayIncome)) return "0";
        return todayIncome;
    }

    // 今日已完成订单量
    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    // 正在进行订单量
    public void setOrderGoingNum(int orderGoingNum) {
        this.orderGoingNum = orderGoingNum;
    }

    // 今日预估收入
    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    // 今日已完成订单量
    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }
}
