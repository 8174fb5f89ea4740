/*
 * Static helpers that convert between epoch milliseconds and formatted strings or calendar fields,
 * using the device's default time zone and locale. Each call builds a fresh SimpleDateFormat or
 * Calendar, so no formatter is shared between calls. isToday reuses the formatting helper to
 * compare calendar days.
 */
package com.base.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @explain 时间相关工具类
 */
public class TimeUtil {

    /**
     * 根据时间戳获取对应格式的字符串时间
     */
    public static String getFormatTimeByTimeMillis(long timeMillis, String dateFormat) {
        Date date = new Date();
        date.setTime(timeMillis);
        SimpleDateFormat dateFormatSimple = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return dateFormatSimple.format(date);
    }

    /**
     * 根据指定格式的返回返回对应时间戳
     */
    public static long getTimestampByTime(String time, String dateFormat) throws ParseException {
        SimpleDateFormat dateFormatSimple = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Throws ParseException when the text does not match the pattern; fields missing from the
        // pattern take SimpleDateFormat defaults, so the pattern yyyy-MM-dd yields local midnight
        // of that day.
        return dateFormatSimple.parse(time).getTime();
    }

    /**
     * 根据时间戳返回年份
     */
    public static int getYear(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 根据时间戳返回月份
     */
    public static int getMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 根据时间戳返回日期(天)
     */
    public static int getDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据时间戳返回当前星期
     */
    public static int getDayOfWeek(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 根据时间戳返回当前月份的最大天数
     */
    public static int getDaysOfMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // getActualMaximum takes the month and leap years into account, so a timestamp in February
        // of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据时间戳返回之后几天的时间戳
     */
    public static long getTimestampAfterDays(long timeMillis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar is lenient by default, so an out-of-range day rolls over: day 30 plus 5 in a
        // 31-day month becomes day 4 of the next month, and a negative days value moves backwards.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断是否是当前日期
     */
    public static boolean isToday(long timeMillis) {
        // Compares year-month-day strings, so any two timestamps on the same local calendar day
        // match, whatever their time of day.
        return getFormatTimeByTimeMillis(timeMillis, "yyyy-MM-dd")
                .equals(getFormatTimeByTimeMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

}
