/*
 * Converts between objects and JSON with one shared Gson instance. Several methods are aliases
 * that make the same toJson or fromJson call.
 */
package com.video.yx.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String mapToJson(Map<String, ?> map) {
        return GSON.toJson(map);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    public static String listToJson(List<?> list) {
        return GSON.toJson(list);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T praseJsonToModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> praseJsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // The whole string must be a JSON array, or getAsJsonArray throws. Each element is
        // converted to clazz on its own, so no TypeToken is needed for List<T>.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
