/*
 * Wraps request parameters in the paging envelope, with the page size fixed at 10 and msg always
 * empty.
 */
package com.tencent.qcloud.uikit.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：{"data": 参数, "pageNum": 页码, "pageSize": 每页条数, "msg": ""}
 */
public class RequestUtil {

    private static final int PAGE_SIZE = 10;

    public RequestUtil(Context context) {
    }

    public Map<String, Object> getRequestData(Map<String, ?> data) {
        return getRequestData(data, 1);
    }

    public Map<String, Object> getRequestData(Map<String, ?> data, int page) {
        Map<String, Object> request = new HashMap<>();
        // A null data map becomes an empty map, so the body always carries a data object.
        request.put("data", data == null ? new HashMap<String, Object>() : data);
        request.put("pageNum", page);
        request.put("pageSize", PAGE_SIZE);
        request.put("msg", "");
        return request;
    }
}
