package com.video.yx.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen; a context that is no activity gets FLAG_ACTIVITY_NEW_TASK.
 */
public final class JumpUtil {

    private JumpUtil() {
    }

    public static void startAcy(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
