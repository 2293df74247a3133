/*
 * Returns the current display size in pixels from the context's resource metrics.
 */
package com.video.yx.newlive.weight.player.util;

import android.content.Context;

/**
 * 屏幕尺寸。
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
