/*
 * Gives the current time and formats it as date-time text in fixed UTC+8, whatever the device's
 * time zone.
 */
package com.ag.common.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtil {
    private static final TimeZone CHINA_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

    /**
     * 当前时间（中国时区）的毫秒数
     */
    public static long getChinaTimeMillis() {
        // Epoch milliseconds are the same instant in every zone, and only formatting depends on
        // the zone.
        return Calendar.getInstance(CHINA_TIME_ZONE, Locale.CHINA).getTimeInMillis();
    }

    /**
     * 当前日期时间 yyyy-MM-dd HH:mm:ss（中国时区）
     */
    public static String formatNowDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Setting the zone on the formatter is what produces UTC+8 wall-clock text.
        format.setTimeZone(CHINA_TIME_ZONE);
        return format.format(new Date(getChinaTimeMillis()));
    }
}
