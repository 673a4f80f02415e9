/* Stand-in for XUtil's DateUtils (XUtil is not served here): the date patterns the code names, per thread, and
   conversions between Date, milliseconds and text with a given format. */
package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static final ThreadLocal<DateFormat> yyyyMMddHHmmss = format("yyyy-MM-dd HH:mm:ss");
    public static final ThreadLocal<DateFormat> yyyyMMddHHmm = format("yyyy-MM-dd HH:mm");
    public static final ThreadLocal<DateFormat> yyyyMMdd = format("yyyy-MM-dd");
    public static final ThreadLocal<DateFormat> yyyyMMddNoSep = format("yyyyMMdd");
    public static final ThreadLocal<DateFormat> HHmmss = format("HH:mm:ss");
    public static final ThreadLocal<DateFormat> HHmm = format("HH:mm");

    private static ThreadLocal<DateFormat> format(String pattern) {
        return ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** null when the text does not match the format. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** -1 when the text does not match the format. */
    public static long string2Millis(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    /** Whether the time falls on today's calendar date. */
    public static boolean isToday(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
