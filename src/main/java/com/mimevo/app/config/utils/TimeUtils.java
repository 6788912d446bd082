/*
 * Formats epoch-millisecond timestamps and Date values into fixed date and time patterns, and
 * tests whether a timestamp falls on today, yesterday or the day before, all in the device's
 * default time zone. Each long overload wraps its value in a Date and passes it to the Date
 * overload. The day tests render both dates as yyyyMMdd strings and compare them, so only the
 * calendar day counts, not the hour. A few helpers convert between minutes and seconds and read
 * the system 24-hour setting. Every method is static and builds its own formatter, so no formatter
 * state is shared between calls.
 */
package com.mimevo.app.config.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 获取当前时间
     *
     * @return 格式为yyyy-MM-dd HH:mm:ss的当前时间
     */

    public static String getCurrentTime() {

        Date date = new Date();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // DateFormat.format(Object) accepts the long from getTime() as a millisecond count, so the
        // text matches formatting the Date itself.
        return df.format(date.getTime());
    }

    /**
     * 将参数传递来的long类型时间，解析成yyyy-MM-dd HH:mm
     *
     * @param timestamp 时间戳
     * @return 切换日期格式后的时间
     */
    public static String getDateAndTime(long timestamp) {
        Date date = new Date(timestamp);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        return df.format(date.getTime());
    }

    /**
     * 将参数传递来的long类型时间，解析成yyyy-MM-dd
     *
     * @param timestamp 时间戳
     * @return 切换日期格式后的时间
     */
    public static String getDateOnly(long timestamp) {
        return getDateOnly(new Date(timestamp));
    }

    /**
     * 将日期解析成yyyy-MM-dd
     *
     * @param date 日期
     * @return 切换日期格式后的时间
     */
    public static String getDateOnly(Date date) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        return df.format(date.getTime());

    }

    /**
     * 返回月份和日期（MM-dd）
     *
     * @param mills 毫秒级时间戳
     */
    public static String getMonthAndDay(long mills) {
        return getMonthAndDay(new Date(mills));
    }


    /**
     * 返回月份和日期（MM-dd）
     *
     * @param date 日期
     */
    public static String getMonthAndDay(Date date) {

        SimpleDateFormat df = new SimpleDateFormat("MM-dd", Locale.CHINA);
        return df.format(date.getTime());
    }


    /**
     * 将参数传递来的long类型时间，解析成HH:mm
     *
     * @param timestamp 时间戳
     * @return 切换日期格式后的时间
     */
    public static String getTimeOnly(long timestamp) {
        return getTimeOnly(new Date(timestamp));
    }

    /**
     * 将日期解析成HH:mm
     *
     * @param date 日期
     * @return 切换日期格式后的时间
     */
    public static String getTimeOnly(Date date) {

        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.CHINA);

        return df.format(date.getTime());
    }

    /**
     * 将时间戳转换为星期
     *
     * @param millis 毫秒级时间戳
     */
    public static String getWeekDay(long millis) {
        return getWeekDay(new Date(millis));
    }

    /**
     * 获取星期
     *
     * @param date 日期
     */
    public static String getWeekDay(Date date) {

        // The single E yields the abbreviated weekday name as the Chinese locale spells it, not a
        // number.
        SimpleDateFormat df = new SimpleDateFormat("E", Locale.CHINA);

        return df.format(date.getTime());


    }

    /**
     * 判断时间戳对应的是否是昨天
     *
     * @param timestamp 时间戳
     */
    public static boolean isYesterday(long timestamp) {

        // 把日期转换成yyyyMMdd字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        // 拿到昨天的日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so on the first of a month this
        // lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        String yesterdayString = format.format(calendar.getTime());

        // 和时间戳对应的日期进行比较
        String createString = format.format(new Date(timestamp));

        // Timestamps at 00:01 yesterday and at 23:59 yesterday both match, since only the yyyyMMdd
        // text is compared.
        return yesterdayString.equals(createString);

    }

    /**
     * 判断时间戳对应的是否是前天
     *
     * @param timestamp 时间戳
     */
    public static boolean isTheDayBeaforeYesterday(long timestamp) {
        // 把日期转换成yyyyMMdd字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        // 拿到前天的日期
        Calendar calendar = Calendar.getInstance();
        // Goes two days back, with the same month and year rollover as isYesterday.
        calendar.add(Calendar.DATE, -2);
        String beforeYesterdayString = format.format(calendar.getTime());

        // 和时间戳对应的日期进行比较
        String beforeTimeString = format.format(new Date(timestamp));

        return beforeYesterdayString.equals(beforeTimeString);
    }

    /**
     * 判断时间是否是当天（时间戳转化）
     *
     * @param timestamp 时间戳
     */
    public static boolean isToday(long timestamp) {

        // 首先拿到今天的日期
        Date date = new Date();

        // 把日期转换成yyyyMMdd字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        String todayString = format.format(date);

        // 和时间戳对应的日期进行比较
        String sinaString = format.format(new Date(timestamp));

        if (todayString.equals(sinaString)) {
            return true;
        }

        return false;
    }

    public static int minuteToSecond(int minute) {
        // This is int arithmetic, so inputs above Integer.MAX_VALUE / 60 wrap around instead of
        // failing.
        return minute * 60;
    }

    public static int secondToMinute(int second) {
        // Integer division drops the remainder, so 119 seconds gives 1 minute.
        return second / 60;
    }


    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

}
