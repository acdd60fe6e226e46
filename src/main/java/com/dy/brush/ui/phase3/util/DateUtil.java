/*
 * Converts between epoch timestamps and formatted strings, and computes local day boundaries,
 * weekday labels and quarters. One lazily created instance holds a single SimpleDateFormat and
 * Date that every formatting call re-patterns and resets. Numeric timestamps of exactly ten digits
 * count as seconds, and other lengths count as milliseconds. The day boundary methods use Calendar
 * in the default time zone and return milliseconds.
 */
package com.dy.brush.ui.phase3.util;

import android.text.TextUtils;

import com.dy.brush.ui.phase3.viselog.ViseLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static DateUtil instance;

    /**
     * Shared by the conversion methods; each call applies its own pattern and time first, so
     * nothing from an earlier call leaks into the result.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat();
    private Date date = new Date();

    public static DateUtil getInstance() {
        if (instance == null) {
            synchronized (DateUtil.class) {
                if (instance == null) {
                    try {
                        instance = new DateUtil();
                    } catch (Exception e) {
                        ViseLog.e(e.toString());
                    }
                }
            }
        }
        return instance;
    }

    private DateUtil() {
    }

    /**
     * Seconds-versus-milliseconds is decided by digit count: 1234567890 (10 digits) becomes
     * 1234567890000 ms, while a 13-digit value is used as is; a null time or a bad pattern is
     * caught and gives "".
     */
    public String stamp2String(Long time, String format) {
        try {
            String temp = time.toString();
            // a 10-digit stamp is in seconds
            Long a = temp.length() == 10 ? time * 1000l : time;
            dateFormat.applyPattern(format);
            date.setTime(a);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same ten-digit rule applied to text; empty input or a non-numeric string gives "".
     */
    public String stamp2String(String time, String format) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(format)) {
            return "";
        }
        try {
            dateFormat.applyPattern(format);
            if (time.length() == 10) {
                date.setTime(Long.parseLong(time) * 1000l);
            } else {
                date.setTime(Long.parseLong(time));
            }
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses with the given pattern and returns milliseconds, or 0 when the text does not match;
     * only ParseException is caught here, so other failures reach the caller.
     */
    public Long string2Stamp(String time, String format) {
        dateFormat.applyPattern(format);
        try {
            Date dt = dateFormat.parse(time);
            return dt.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * Takes milliseconds only, with no ten-digit conversion; Calendar numbers days from 1 for
     * Sunday to 7 for Saturday, and each maps to its short label.
     */
    public String getWeekDay(Long time) {
        date.setTime(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int dayofWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayofWeek == 1) {
            return "周日";
        } else if (dayofWeek == 2) {
            return "周一";
        } else if (dayofWeek == 3) {
            return "周二";
        } else if (dayofWeek == 4) {
            return "周三";
        } else if (dayofWeek == 5) {
            return "周四";
        } else if (dayofWeek == 6) {
            return "周五";
        } else if (dayofWeek == 7) {
            return "周六";
        } else {
            return "";
        }
    }

    /**
     * Midnight at the start of the current local day, in milliseconds.
     */
    public Long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    public Long getTimesnight() {
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day; the
        // result is the start of tomorrow.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    public Long getYesterdaymorning() {
        Calendar cal = Calendar.getInstance();
        // Step back one day first, then clear the time: start of yesterday here, and with hour 24
        // below, start of today.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    public Long getYesterdaynight() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    /**
     * Expects months numbered 1 to 12, e.g. 5 gives 2 and 12 gives 4; anything outside that range,
     * including Calendar's 0-based January, gives 0.
     */
    public int getQuarterByMonth(int month) {
        switch (month) {
            case 1:
            case 2:
            case 3:
                return 1;
            case 4:
            case 5:
            case 6:
                return 2;
            case 7:
            case 8:
            case 9:
                return 3;
            case 10:
            case 11:
            case 12:
                return 4;
            default:
                return 0;
        }
    }
}
