/*
 * Represents one scheduled shift for a car: start and end fences, times, order count, remaining
 * seats and whether the shift takes orders. Times are held both as raw values (startTime, endTime)
 * and as preformatted strings (startTimeStr, endTimeStr). The two Short getters derive a third
 * form on every call by passing the raw value to DateTimeUtils.formatTimestampHms. Every other
 * member only stores or returns a field.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import com.zaltaren.driver.utils.DateTimeUtils;

import java.io.Serializable;

public class CjcSchedulingInfo implements Serializable {
    private String carId; // 车id
    private String createtime; // 创建时间
    private String endFenceName; // 结束围栏名称
    private String endTime; // 结束时间
    private String endTimeStr; // 结束时间（格式字符串）
    private String fenceId; // 开始围栏id
    private String id; // id
    /**
     * Held as text, so the ride-sharing marker is the string "-1"; compare it with equals, not as
     * a number.
     */
    private String lineId; // 线路id（-1：顺风车）
    /**
     * Order count and remaining seats are strings, so comparing or summing them needs parsing
     * first.
     */
    private String orderCount; // 订单数量
    private String remainSeatNumber; // 剩余座位
    /**
     * As an int, shutDown is 0 when never set, which by its own codes reads as taking orders; only
     * an explicit -1 marks the shift as not taking orders.
     */
    private int shutDown; // 是否不接单-1不接单0接单
    private String startFenceName; // 开始围栏名称
    private String startTime; // 开始时间
    private String startTimeStr; // 开始时间（格式字符串）

    // 车id
    public String getCarId() {
        return carId;
    }

    // 创建时间
    public String getCreatetime() {
        return createtime;
    }

    // 结束围栏名称
    public String getEndFenceName() {
        return endFenceName;
    }

    // 结束时间
    public String getEndTime() {
        return endTime;
    }

    /**
     * Formats endTime anew on each call without caching; the raw string reaches
     * DateTimeUtils.formatTimestampHms untouched, with no blank check here, so that utility alone
     * decides the result for null or empty input.
     */
    public String getEndTimeShort() {
        return DateTimeUtils.formatTimestampHms(endTime);
    }

    // 结束时间（格式字符串）
    public String getEndTimeStr() {
        return endTimeStr;
    }

    // 开始围栏id
    public String getFenceId() {
        return fenceId;
    }

    // id
    public String getId() {
        return id;
    }

    // 线路id（-1：顺风车）
    public String getLineId() {
        return lineId;
    }

    // 订单数量
    public String getOrderCount() {
        return orderCount;
    }

    // 剩余座位
    public String getRemainSeatNumber() {
        return remainSeatNumber;
    }

    // 是否不接单-1不接单0接单
    public int getShutDown() {
        return shutDown;
    }

    // 开始围栏名称
    public String getStartFenceName() {
        return startFenceName;
    }

    // 开始时间
    public String getStartTime() {
        return startTime;
    }

    /**
     * Works like getEndTimeShort but on startTime; a new value passed to setStartTime shows up
     * here on the next call.
     */
    public String getStartTimeShort() {
        return DateTimeUtils.formatTimestampHms(startTime);
    }

    // 开始时间（格式字符串）
    public String getStartTimeStr() {
        return startTimeStr;
    }

    // 车id
    public void setCarId(String carId) {
        this.carId = carId;
    }

    // 创建时间
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    // 结束围栏名称
    public void setEndFenceName(String endFenceName) {
        this.endFenceName = endFenceName;
    }

    // 结束时间
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // 结束时间（格式字符串）
    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    // 开始围栏id
    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    // id
    public void setId(String id) {
        this.id = id;
    }

    // 线路id（-1：顺风车）
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    // 订单数量
    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    // 剩余座位
    public void setRemainSeatNumber(String remainSeatNumber) {
        this.remainSeatNumber = remainSeatNumber;
    }

    // 是否不接单-1不接单0接单
    public void setShutDown(int shutDown) {
        this.shutDown = shutDown;
    }

    // 开始围栏名称
    public void setStartFenceName(String startFenceName) {
        this.startFenceName = startFenceName;
    }

    // 开始时间
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    // 开始时间（格式字符串）
    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
