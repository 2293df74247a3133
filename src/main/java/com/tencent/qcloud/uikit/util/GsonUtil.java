/*
 * Serializes a map to a JSON string with one shared default Gson.
 */
package com.tencent.qcloud.uikit.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String mapToJson(Map<String, ?> map) {
        return GSON.toJson(map);
    }
}
