/*
 * Resolves a color resource id to a color int through the application context, so callers need no
 * Context of their own.
 */
package com.video.yx.newlive.util;

import android.support.v4.content.ContextCompat;

import com.video.yx.APP;

/**
 * 颜色资源转颜色值。
 */
public class LKColorUtil {

    public static int setBCColor(int colorRes) {
        return ContextCompat.getColor(APP.getContext(), colorRes);
    }
}
