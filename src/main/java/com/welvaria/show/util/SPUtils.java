/*
 * Reads ad SDK settings from the "quads_sdk" preferences file.
 */
package com.welvaria.show.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告 SDK 的配置（appId、appKey、merchatId）
 */
public class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("quads_sdk", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so no activity is held.
            instance = new SPUtils(context.getApplicationContext());
        }
        return instance;
    }

    public String getValueByKey(String key) {
        // A missing key returns "" rather than null.
        return sp.getString(key, "");
    }
}
