/*
 * Writes debug and error messages to Logcat. Any number of arguments are joined into one
 * space-separated line.
 */
package com.video.yx.util;

import android.util.Log;

/**
 * Debug logging under the tag "LogUtils" unless a tag is given.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... msgs) {
        Log.d(TAG, join(msgs));
    }

    public static void dTag(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void e(Object... msgs) {
        Log.e(TAG, join(msgs));
    }

    public static void json(String json) {
        // String.valueOf turns a null json into the text "null" before logging.
        Log.d(TAG, String.valueOf(json));
    }

    public static void json(String tag, String json) {
        Log.d(tag, String.valueOf(json));
    }

    /**
     * A null array gives "null", and null elements print as "null" through StringBuilder.append;
     * d("id", 5, null) logs "id 5 null".
     */
    private static String join(Object... msgs) {
        if (msgs == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
