/*
 * Wraps one SharedPreferences file per name and caches that wrapper by name. Writes use apply, so
 * they reach memory at once and disk later, and reads fall back to fixed defaults. The static
 * search-history helpers keep the list in a single string entry of the default file, one keyword
 * per line; getSearchHistory reads it and saveSearchHistory rewrites it.
 */
package com.video.yx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.yx.APP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 工具，按文件名取实例
 */
public class SPUtils {

    /**
     * Cache of wrappers keyed by file name. It is only read and written inside the synchronized
     * getInstance.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private static final String SEARCH_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = APP.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = INSTANCES.get(name);
        // The cached wrapper is replaced when the context now returns a different
        // SharedPreferences object for the name, compared by reference.
        if (utils == null || utils.sp != APP.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)) {
            utils = new SPUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Returns -1 when the key is absent. Use the two-argument form where -1 can be a real stored
     * value.
     */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    /** 搜索历史：最新的在前，去重，最多 10 条 */
    public static List<String> getSearchHistory() {
        String saved = getInstance().getString(SEARCH_HISTORY);
        List<String> list = new ArrayList<>();
        // An empty stored value splits into one empty piece, which the check drops, so the result
        // is an empty list.
        for (String s : saved.split("\n")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    public static void saveSearchHistory(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistory();
        // Removing the equal entry first moves a repeated keyword to the front instead of
        // duplicating it. With [a, b] saved, saving b gives [b, a].
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Newlines inside a keyword become spaces, so one keyword never splits into two
            // entries on the next read.
            sb.append(s.replace('\n', ' ')).append('\n');
        }
        getInstance().put(SEARCH_HISTORY, sb.toString());
    }

    public static void removeAllSearchHistory() {
        getInstance().remove(SEARCH_HISTORY);
    }

    /** 礼物面板上次点选的页 */
    public static int getGiftClickPosition(Context context) {
        return getInstance().getInt("gift_click_position", 0);
    }

    public static void saveGiftClickPosition(Context context, int position) {
        getInstance().put("gift_click_position", position);
    }
}
