package com.video.yx.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of millisecond times.
 */
public final class DataUtils {

    private DataUtils() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd" (the works list compares it with today's and reads the day as a number). */
    public static String getTime(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd". */
    public static String getDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getCurrentYear(long millis) {
        return format(millis, "yyyy");
    }

    public static String getCurrentMonth(long millis) {
        return format(millis, "MM");
    }

    public static String getCurrentDay(long millis) {
        return format(millis, "dd");
    }
}
