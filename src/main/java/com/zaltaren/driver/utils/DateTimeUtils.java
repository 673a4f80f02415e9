/*
 * Formats and compares calendar dates for display. It turns epoch-millisecond strings, day strings
 * and the current clock into text in several fixed patterns. Most formatters share one path: a
 * blank input gives an empty string; otherwise NumberUtils.toLong parses the millis, with
 * non-numeric text becoming 0 (the epoch), a default-zone Calendar is set to them, and a pattern
 * renders the result. Patterns come either from the xutil DateUtils thread-local formats or from
 * the thread-local fields declared here. Date checks parse a day string to its midnight and
 * compare it with startOfToday, and showDatePicker reports its choice through an RxBus event
 * instead of a return value.
 */
package com.zaltaren.driver.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.hwangjr.rxbus.RxBus;
import com.xuexiang.xutil.data.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class DateTimeUtils {

  /**
   * Each pattern is held per thread because SimpleDateFormat keeps mutable parsing state and is
   * not safe to share across threads. get() builds one instance per thread on first use and reuses
   * it after that.
   */
  public static final ThreadLocal<DateFormat> ymdFormat = new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      // Year, month and day joined by the Chinese unit characters, for text shown to the user
      // rather than parsed back.
      return new SimpleDateFormat("yyyy年MM月dd日");
    }
  };

  public static final ThreadLocal<DateFormat> ymdHmFormat = new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    }
  };

  public static final ThreadLocal<DateFormat> yearMonthFormat = new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy年MM月");
    }
  };

  public static final ThreadLocal<DateFormat> monthDayHmFormat = new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      return new SimpleDateFormat("MM月dd日 HH:mm");
    }
  };

  public static final ThreadLocal<DateFormat> dayFormat = new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      // Day of month only, as two digits, which is what formatTimestampDay returns.
      return new SimpleDateFormat("dd");
    }
  };

  public static final ThreadLocal<DateFormat> yearMonthDashFormat =
          new ThreadLocal<DateFormat>() {
    @Override
    @SuppressLint({"SimpleDateFormat"})
    protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM");
    }
  };

  public static String getTodayDate() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    // Uses the same DateUtils.yyyyMMdd pattern that the day-string parsers below read, so a value
    // from here can be passed back to isTodayDate, daysUntil or the comparison methods.
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMdd.get());
  }

  public static String getCurrentTimeHms() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    return DateUtils.date2String(cal.getTime(), DateUtils.HHmmss.get());
  }

  public static String formatTimestampYmdHm(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMddHHmm.get());
  }

  public static String formatTimestampYmdHms(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMddHHmmss.get());
  }

  public static String formatTimestampMdHm(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), monthDayHmFormat.get());
  }

  /**
   * Parses the day string to its midnight and subtracts the current instant, dividing by 86400000
   * ms per day; integer division truncates toward zero. For example, a day two days ahead checked
   * at noon is 36 h away, which becomes 1, and today's date checked at noon is -12 h, which
   * becomes 0. Blank or unparseable input returns 0.
   */
  public static int daysUntil(String yyyyMmDd) {
    try {
      if (StringUtils.isBlank(yyyyMmDd)) {
        return 0;
      }
      Date date = DateUtils.yyyyMMdd.get().parse(yyyyMmDd);
      Date today = new Date();
      return (int) ((date.getTime() - today.getTime()) / 86400000L);
    } catch (Exception ignored) {
    }
    return 0;
  }

  public static String formatTimestampDay(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), dayFormat.get());
  }

  /**
   * Text with a dash after its first character is returned unchanged; a leading dash does not
   * count, since indexOf must be above 0. Other text is parsed with the unseparated yyyyMMddNoSep
   * pattern and rewritten in the yyyyMMdd pattern. Blank input, or text whose parse throws, gives
   * null rather than an empty string.
   */
  public static String normalizeDate(String dateString) {
    if (StringUtils.isBlank(dateString)) {
      return null;
    }
    if (StringUtils.indexOf(dateString, "-") > 0) {
      return dateString;
    }
    try {
      Date date =
              DateUtils.string2Date(dateString, DateUtils.yyyyMMddNoSep.get());
      return DateUtils.date2String(date, DateUtils.yyyyMMdd.get());
    } catch (Exception ignored) {
    }
    return null;
  }

  public static String formatTimestampWeekday(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    long millis = NumberUtils.toLong(epochMsStr);
    // The label comes from getWeekdayName on the parsed millis, so a non-numeric string yields the
    // weekday of the epoch.
    return getWeekdayName(millis);
  }

  public static String formatTimestampYmdHmText(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), ymdHmFormat.get());
  }

  

  public static String formatTimestampYearMonth(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), yearMonthFormat.get());
  }

  /**
   * The bound is inclusive. A day string for today parses to the same local midnight that
   * startOfToday returns, so both isOnOrAfterToday and isOnOrBeforeToday are true for it.
   */
  public static boolean isOnOrAfterToday(String yyyyMmDd) {
    if (StringUtils.isBlank(yyyyMmDd)) {
      return false;
    }
    long millis = DateUtils.string2Millis(yyyyMmDd, DateUtils.yyyyMMdd.get());
    return millis >= startOfToday();
  }

  public static boolean isOnOrBeforeToday(String yyyyMmDd) {
    if (StringUtils.isBlank(yyyyMmDd)) {
      return false;
    }
    long millis = DateUtils.string2Millis(yyyyMmDd, DateUtils.yyyyMMdd.get());
    return millis <= startOfToday();
  }

  public static boolean isTodayDate(String yyyyMmDd) {
    if (StringUtils.isBlank(yyyyMmDd)) {
      return false;
    }
    long millis = DateUtils.string2Millis(yyyyMmDd, DateUtils.yyyyMMdd.get());
    return DateUtils.isToday(millis);
  }

  /**
   * add rolls over month and year ends, so the 30th plus 3 days in a
   * 31-day month gives the 2nd of the next month. Negative days go back.
   */
  public static String getDateOffsetDays(int days) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    cal.add(Calendar.DATE, days);
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMdd.get());
  }

  public static String formatTimestampYmd(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMdd.get());
  }

  /**
   * Finds midnight at the start of the current day in the default time zone by zeroing the hour,
   * minute, second and millisecond of now. The order of the set calls does not change the result.
   */
  private static long startOfToday() {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTimeInMillis();
  }

  public static String formatTimestampHms(String epochMsStr) {
    if (StringUtils.isBlank(epochMsStr)) {
      return "";
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(NumberUtils.toLong(epochMsStr));
    return DateUtils.date2String(cal.getTime(), DateUtils.HHmmss.get());
  }

  /**
   * Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, and each value matches exactly
   * one branch, so the result is a single Chinese weekday label; a DAY_OF_WEEK of 2 yields the
   * Monday label.
   */
  public static String getWeekdayName(long epochMs) {
    Date date = new Date(epochMs);

    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int dayNum = cal.get(Calendar.DAY_OF_WEEK);

    String name = "";
    if (dayNum == 1) {
      name = name + "星期日";
    }
    if (dayNum == 2) {
      name = name + "星期一";
    }
    if (dayNum == 3) {
      name = name + "星期二";
    }
    if (dayNum == 4) {
      name = name + "星期三";
    }
    if (dayNum == 5) {
      name = name + "星期四";
    }
    if (dayNum == 6) {
      name = name + "星期五";
    }
    if (dayNum == 7) {
      name = name + "星期六";
    }

    return name;
  }

  /**
   * Uses the same day arithmetic as getDateOffsetDays but starts from the given millis instead of
   * now, so month and year ends roll over in the same way.
   */
  public static String getDateAfterDays(long epochMs, int days) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(epochMs);
    cal.add(Calendar.DATE, days);
    return DateUtils.date2String(cal.getTime(), DateUtils.yyyyMMdd.get());
  }

  public static String formatMonthDayWeekday(long epochMs) {
    Date date = new Date(epochMs);
    // Builds a new SimpleDateFormat on each call instead of a thread-local one. The E field
    // renders the weekday name in the device's default locale after the month and day.
    return new SimpleDateFormat("MM月dd日 E").format(date);
  }

  /**
   * Opens a light-themed date dialog preset to the day of the given millis and returns at once.
   * The picked date reaches listeners later, as dash-separated text posted to RxBus.
   */
  public static void showDatePicker(Context context, long epochMs) {

    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(epochMs);

    DatePickerDialog dialog =
            new DatePickerDialog(
                    context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(
                      DatePicker view, int year, int monthOfYear,
                      int dayOfMonth) {

                // DatePicker months are zero-based, so the index is raised by one before padding.
                // Values up to 9 get a leading zero, so a month index of 2 and a day of 7 become
                // 03 and 07.
                monthOfYear++;
                String monthTxt;
                if (monthOfYear > 9) {
                  monthTxt = String.valueOf(monthOfYear);
                } else {
                  monthTxt = "0" + monthOfYear;
                }

                String dayTxt;
                if (dayOfMonth > 9) {
                  dayTxt = String.valueOf(dayOfMonth);
                } else {
                  dayTxt = "0" + dayOfMonth;
                }

                String dateTxt = String.format("%s-%s-%s",
                        String.valueOf(year), monthTxt, dayTxt);

                // Only RxBus subscribers registered for this exact tag receive the text, and they
                // receive it as a String.
                RxBus.get().post("SCHEDULING_DATE_SELECT", dateTxt);
              }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

    dialog.show();
  }
}
