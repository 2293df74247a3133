/*
 * Shows a short toast, and does nothing when no context is given.
 */
package com.video.yx.newlive.weight.player.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 播放页的提示。
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        // Prefers the application context so the toast does not hold on to an Activity.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                message, Toast.LENGTH_SHORT).show();
    }
}
