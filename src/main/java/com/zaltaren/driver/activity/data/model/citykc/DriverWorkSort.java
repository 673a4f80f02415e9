/*
 * Carries a driver's queue position for today and for tomorrow as two strings, with plain getters
 * and setters and no ordering logic; the positions must be parsed before they can be compared as
 * numbers.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;

public class DriverWorkSort implements Serializable {
    private String todaySort; // 今日排序
    private String tomorrowSort; // 明日排序

    // 今日排序
    public String getTodaySort() {
        return todaySort;
    }

    // 明日排序
    public String getTomorrowSort() {
        return tomorrowSort;
    }

    // 今日排序
    public void setTodaySort(String todaySort) {
        this.todaySort = todaySort;
    }

    // 明日排序
    public void setTomorrowSort(String tomorrowSort) {
        this.tomorrowSort = tomorrowSort;
    }
}
