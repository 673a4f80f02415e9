/*
 * Holds the route a driver is currently on: start and end city, start and end fence ids, distance,
 * price and the driver and platform shares, all as Strings. It is a plain data carrier with
 * matching getters and setters and no logic. Its fields are those of CjcLineInfo minus the
 * red-packet cap and the type, and the two classes are unrelated types, so moving data between
 * them means copying field by field.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

public class DriverNowLine implements Serializable {
    private String distance; // 里程
    private String diverPercent; // 司机占比
    private String endCity; // 终点城市
    private String endFenceId; // 结束围栏id
    private String id; // id
    private String platformPercent; // 平台占比
    /**
     * Price and the two shares are unparsed text; any arithmetic on them must convert first, and
     * null means the value was never set.
     */
    private String price; // 价格
    private String startCity; // 始发城市
    private String startFenceId; // 行程新建端司机开始围栏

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
}
