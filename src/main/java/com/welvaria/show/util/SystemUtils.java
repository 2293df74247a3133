/*
 * Reads a device identifier for ad requests.
 */
package com.welvaria.show.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 系统信息
 */
public class SystemUtils {

    /** 设备序列号；读不到时用 ANDROID_ID */
    public static String getSerialNumber(Context context) {
        String serial = Build.SERIAL;
        if (serial == null || Build.UNKNOWN.equals(serial)) {
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Returns "" when neither the serial nor ANDROID_ID is available.
        return serial == null ? "" : serial;
    }
}
