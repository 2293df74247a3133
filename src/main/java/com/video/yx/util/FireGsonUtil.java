/*
 * Serializes a request-parameter map to a JSON string with one shared Gson instance.
 */
package com.video.yx.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 请求参数转 JSON
 */
public class FireGsonUtil {

    private static final Gson GSON = new Gson();

    public static String mapToJson(Map<String, ?> map) {
        return GSON.toJson(map);
    }
}
