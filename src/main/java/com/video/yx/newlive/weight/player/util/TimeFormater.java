/*
 * Converts millisecond counts into display strings: the player's position text, whole hours and
 * leftover minutes.
 */
package com.video.yx.newlive.weight.player.util;

import java.util.Locale;

/**
 * 播放时间的格式化。
 */
public class TimeFormater {

    /**
     * 毫秒转为 mm:ss，满一小时为 HH:mm:ss。
     */
    public static String formatMs(long ms) {
        // Integer division drops the milliseconds. E.g. 3725000 ms is 3725 s, giving hour 1,
        // minute 2, second 5 and "01:02:05", while 65000 ms gives "01:05".
        long seconds = ms / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 毫秒转为整小时数。
     */
    public static String formatHour(long ms) {
        // Truncates, e.g. 5400000 ms gives "1".
        return String.valueOf(ms / 3600000);
    }

    /**
     * 毫秒中不足一小时的分钟数。
     */
    public static String formatMin(long ms) {
        // E.g. 5400000 ms leaves 1800000 ms after the whole hours, giving "30".
        return String.valueOf(ms % 3600000 / 60000);
    }
}
