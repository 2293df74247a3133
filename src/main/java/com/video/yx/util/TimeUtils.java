package com.video.yx.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting helpers (milliseconds since the epoch to text).
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String millis2String(long millis) {
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    /** Formats millis with the pattern. */
    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Seconds left as "HH:mm:ss" (hours not limited to 24). */
    public static String longToTimeStr(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /** A millisecond time stamp given as text, formatted with the pattern; "" when it is no number. */
    public static String timeStamp2DateString(String timeStamp, String pattern) {
        try {
            return longToString(Long.parseLong(timeStamp.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
