/*
 * Describes one route between a start and an end city, linking two fence ids, with its price,
 * mileage, the driver and platform shares, and a cap on red-packet money. Every value, including
 * the numeric ones and the type flag, is held as a String behind plain getters and setters, so
 * nothing is checked or converted here. DriverNowLine carries the same fields except the
 * red-packet cap and the type.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

public class CjcLineInfo implements Serializable {
    private String distance; // 里程
    /**
     * The driver and platform shares are separate strings; nothing here parses them or checks that
     * they add up.
     */
    private String diverPercent; // 司机占比
    private String endCity; // 终点城市
    private String endFenceId; // 结束围栏id
    private String id; // id
    private String maxRedPacketMoney; // 最大可使用红包金额
    private String platformPercent; // 平台占比
    /**
     * Price and distance carry no unit or format rule here; they hold whatever text was set, and
     * null means unset.
     */
    private String price; // 价格
    private String startCity; // 始发城市
    private String startFenceId; // 行程新建端司机开始围栏
    /**
     * Type is a String, so the codes compare as the text "0" or "1", not as ints; null means it
     * was never set.
     */
    private String type; // 0：单座位1：全车包

    // 里程
    public String getDistance() {
        return distance;
    }

    // 司机占比
    public String getDiverPercent() {
        return diverPercent;
    }

    // 终点城市
    public String getEndCity() {
        return endCity;
    }

    // 结束围栏id
    public String getEndFenceId() {
        return endFenceId;
    }

    // id
    public String getId() {
        return id;
    }

    // 最大可使用红包金额
    public String getMaxRedPacketMoney() {
        return maxRedPacketMoney;
    }

    // 平台占比
    public String getPlatformPercent() {
        return platformPercent;
    }

    // 价格
    public String getPrice() {
        return price;
    }

    // 始发城市
    public String getStartCity() {
        return startCity;
    }

    // 行程新建端司机开始围栏
    public String getStartFenceId() {
        return startFenceId;
    }

    // 0：单座位1：全车包
    public String getType() {
        return type;
    }

    // 里程
    public void setDistance(String distance) {
        this.distance = distance;
    }

    // 司机占比
    public void setDiverPercent(String diverPercent) {
        this.diverPercent = diverPercent;
    }

    // 终点城市
    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    // 结束围栏id
    public void setEndFenceId(String endFenceId) {
        this.endFenceId = endFenceId;
    }

    // id
    public void setId(String id) {
        this.id = id;
    }

    // 最大可使用红包金额
    public void setMaxRedPacketMoney(String maxRedPacketMoney) {
        this.maxRedPacketMoney = maxRedPacketMoney;
    }

    // 平台占比
    public void setPlatformPercent(String platformPercent) {
        this.platformPercent = platformPercent;
    }

    // 价格
    public void setPrice(String price) {
        this.price = price;
    }

    // 始发城市
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    // 行程新建端司机开始围栏
    public void setStartFenceId(String startFenceId) {
        this.startFenceId = startFenceId;
    }

    // 0：单座位1：全车包
    public void setType(String type) {
        this.type = type;
    }
}
