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
     * 秒数转为小时数（保留一位小数）。
     */
    public static String formatHour(double seconds) {
        return String.format(Locale.CHINA, "%.1f", seconds / 3600);
    }
}
