/*
 * Converts between dp and px using the application's display density, and formats byte counts with
 * binary units.
 */
package com.video.yx.util;

import com.video.yx.APP;

import java.text.DecimalFormat;

/**
 * dp/px conversion and file size text.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = APP.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. At
        // density 3, 10.2dp is 30.6, then 31.1 after adding 0.5, so the result is 31.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale = APP.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** Bytes as B/KB/MB/GB text with two decimals. */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) return df.format((double) size) + "B";
        // The thresholds are powers of 1024; for example, 1536 bytes gives "1.50KB".
        if (size < 1048576) return df.format((double) size / 1024) + "KB";
        if (size < 1073741824) return df.format((double) size / 1048576) + "MB";
        return df.format((double) size / 1073741824) + "GB";
    }
}
