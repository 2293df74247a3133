package com.video.yx.shops.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time text for the shop and study pages.
 */
public class LKTimeUtil {

    private static final LKTimeUtil INSTANCE = new LKTimeUtil();

    public static LKTimeUtil getInstance() {
        return INSTANCE;
    }

    /** millis formatted with pattern. */
    public String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The millis of a date text in pattern; 0 when it can't be read. */
    public long getLongTime(String time, String pattern) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 今天, 昨天, N天前 (within 30 days), else yyyy-MM-dd. */
    public String formatTimeB(long millis) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        if (millis >= start) return "今天";
        long days = (start - millis) / 86_400_000L + 1;
        if (days == 1) return "昨天";
        if (days < 30) return days + "天前";
        return formatTime("yyyy-MM-dd", millis);
    }
}
