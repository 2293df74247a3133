/*
 * Stores booleans and Gson-serialized objects in the "lk_pref" preferences file through SPUtils.
 */
package com.video.yx.util;

import com.google.gson.Gson;

/**
 * 本地存储：开关与对象（对象以 JSON 保存）
 */
public class LKPrefUtil {

    private static final String NAME = "lk_pref";
    private static final Gson GSON = new Gson();

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance(NAME).put(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance(NAME).getBoolean(key, defValue);
    }

    public static void putObject(String key, Object value) {
        // A null value is saved as an empty string, which getObject reads back as not saved.
        SPUtils.getInstance(NAME).put(key, value == null ? "" : GSON.toJson(value));
    }

    /** 没有保存过时返回 defValue */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) {
        String json = SPUtils.getInstance(NAME).getString(key);
        if (json.isEmpty() || defValue == null) {
            return defValue;
        }
        // The target class comes from defValue at runtime, so defValue must be non-null and of the
        // stored type. Generic contents, such as a List's element type, are not kept.
        return (T) GSON.fromJson(json, defValue.getClass());
    }
}
