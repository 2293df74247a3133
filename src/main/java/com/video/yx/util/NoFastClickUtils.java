package com.video.yx.util;

/**
 * Guards against double taps: true when the previous call was less than MIN_CLICK_DELAY_TIME ago.
 */
public final class NoFastClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    private NoFastClickUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
