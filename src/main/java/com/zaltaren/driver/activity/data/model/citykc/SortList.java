/*
 * Describes one driver's row in a queue ranking: identity, avatar, position, whether the row is
 * the current driver, a status code, and a reason shown while the driver rests. getStatusStr turns
 * the int status into a Chinese label; every other member only stores or returns a value.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

public class SortList implements Serializable {
    private String driverHeadpicUrl; // 司机头像
    private String driverId; // 司机id
    private String driverName; // 司机名
    private boolean mySelf; // 是否是当前司机自己
    private String sort; // 排序
    /**
     * Defaults to 0 when never set, which getStatusStr reports with the undefined label.
     */
    private int status; // 司机状态
    private String statusTip; // 当休息原因

    //司机头像
    public String getDriverHeadpicUrl() {
        return driverHeadpicUrl;
    }

    // 司机id
    public String getDriverId() {
        return driverId;
    }

    // 司机名
    public String getDriverName() {
        return driverName;
    }

    // 是否是当前司机自己
    public boolean getMySelf() {
        return mySelf;
    }

    // 排序
    public String getSort() {
        return sort;
    }

    // 司机状态
    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        // Codes 1 to 5 each map to a fixed label, e.g. status 3 gives the carrying-passengers
        // label; any other value, such as the default 0 or a 6, falls through to the undefined
        // label.
        switch (getStatus()) {
            case 1:
                return "空闲中";
            case 2:
                return "接单中";
            case 3:
                return "载客中";
            case 4:
                return "开始城际接送";
            case 5:
                return "下班";
            default:
                return "未定义";
        }
    }

    // 当休息原因
    public String getStatusTip() {
        return statusTip;
    }

    //司机头像
    public void setDriverHeadpicUrl(String driverHeadpicUrl) {
        this.driverHeadpicUrl = driverHeadpicUrl;
    }

    // 司机id
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    // 司机名
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    // 是否是当前司机自己
    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }

    // 排序
    public void setSort(String sort) {
        this.sort = sort;
    }

    // 司机状态
    public void setStatus(int status) {
        this.status = status;
    }

    // 当休息原因
    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }
}
