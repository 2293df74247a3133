/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package com.video.yx.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司
 */
public class MyToast {

    public static void show(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
