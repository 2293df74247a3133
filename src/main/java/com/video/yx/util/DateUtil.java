package com.video.yx.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text: formats, the server's date strings re-formatted, and "how long ago" text.
 */
public final class DateUtil {

    /** The server's date-time text. */
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_PATTERN = "yyyy.MM.dd";
    public static final String FORMAT_SHORT_CN_MINI = "MM月dd日 HH:mm";

    private DateUtil() {
    }

    public static String dateToString(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A date given as server text (yyyy-MM-dd HH:mm:ss, or shorter) or as millis, re-formatted with pattern.
     * Text that can't be read comes back unchanged.
     */
    public static String stringToDate(String dateStr, String pattern) {
        Date date = parse(dateStr);
        return date == null ? (dateStr == null ? "" : dateStr) : dateToString(date, pattern);
    }

    private static Date parse(String dateStr) {
        if (dateStr == null || dateStr.trim().isEmpty()) return null;
        String s = dateStr.trim();
        if (s.matches("\\d{10,}")) return new Date(Long.parseLong(s));
        for (String p : new String[]{FORMAT_LONG, FORMAT_LONG_NEW, FORMAT_SHORT}) {
            try {
                return new SimpleDateFormat(p, Locale.getDefault()).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** How long ago: 刚刚, N分钟前, N小时前, N天前 (under 30 days), else the date. */
    public static String getDifferTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        if (diff < 30L * 86_400_000L) return diff / 86_400_000L + "天前";
        return dateToString(new Date(millis), FORMAT_SHORT);
    }

    public static String getDifferTime(String date) {
        Date d = parse(date);
        return d == null ? (date == null ? "" : date) : getDifferTime(d.getTime());
    }
}
