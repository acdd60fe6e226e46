package com.dy.dylib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date and time as the app writes them.
 */
public class DateUtil {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getCurrentYMDHMS() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "MM-dd HH:mm": the date and the time, split by a space.
     */
    public static String getCurrentMDHM() {
        return now("MM-dd HH:mm");
    }

    public static String getCurrentDay() {
        return now("yyyy-MM-dd");
    }

    public static String getCurrentYear() {
        return now("yyyy");
    }

    public static String getCurrentMonth() {
        return now("MM");
    }

    public static String getLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("MM", Locale.CHINA).format(cal.getTime());
    }
}
