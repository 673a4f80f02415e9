package com.zaltaren.driver.utils;

import java.util.Calendar;

/**
 * 星期相关：0 为星期日，1 到 6 为星期一到星期六
 */
public class DateUtils2 {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static int getCurrentWeekDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getWeekName(int weekDay) {
        return weekDay >= 0 && weekDay < WEEK_NAMES.length ? WEEK_NAMES[weekDay] : "";
    }

    /**
     * 今天的日期和星期，如 2024-05-08 星期三
     */
    public static String getCurrentDate() {
        return DateTimeUtils.getTodayDate() + " " + getWeekName(getCurrentWeekDay());
    }
}
