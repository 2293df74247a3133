/*
 * One static timestamp, shared by every caller, decides whether a click came too soon.
 */
package com.video.yx.video.base.utils;

/**
 * 防重复点击：距上次点击不足 MIN_DELAY_TIME 毫秒即为快速点击
 */
public class FastClickUtil {

    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime) < MIN_DELAY_TIME;
        // Reset even on a fast click, so taps 300 ms apart keep returning true.
        lastClickTime = currentClickTime;
        return flag;
    }
}
