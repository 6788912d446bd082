/*
 * Fixed date-time strings in the form yyyy-MM-dd HH:mm:ss, plus the length of a minute in
 * milliseconds.
 */
package com.mimevo.app.config.network;

/**
 * MILLIS_PER_MINUTE is 60 seconds times 1000 milliseconds, which gives 60000.
 */
public class TimeConstant {
    /**
     * 起始时间
     */
    public static final String BEGIN_TIME = "2018-01-01 00:00:00";

    /**
     * 结束时间
     */
    public static final String END_TIME = "2020-01-01 00:00:00";

    /**
     * 一分钟的毫秒数
     */
    public static final int MILLIS_PER_MINUTE = 60000;

    /**
     * 1900，起始年
     */
    public static final String START_YEAR = "1900-01-01 00:00:00";

    /**
     * 零点
     */
    public static final String ZERO_CLOCK = "00:00:00";

}
