package com.video.yx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.video.yx.APP;

/**
 * Starts a screen from the app's top activity, or from the app context with a new task.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        Context context = APP.getContext();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
