/*
 * Converts between dp and px and reports the screen size. Each call reads the application's
 * current DisplayMetrics afresh instead of caching it.
 */
package com.video.yx.newlive.util;

import android.util.DisplayMetrics;

import com.video.yx.APP;

/**
 * 屏幕尺寸与 dp 换算（按应用的显示参数）。
 */
public class LKScreenUtil {

    private static DisplayMetrics metrics() {
        return APP.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative input. 10 dp
        // at density 2.75 is 27.5, which becomes 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
