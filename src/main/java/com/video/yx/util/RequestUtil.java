/*
 * Builds the request body maps and the login headers for network calls. The getRequestData
 * overloads take the default page and message from Constant, and all of them end in the
 * three-argument form. headers is a live view whose contents are rebuilt from AccountUtils on each
 * read.
 */
package com.video.yx.util;

import android.content.Context;

import com.video.yx.Constant;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求参数与请求头。
 * 请求体统一为 {"data": 参数, "pageNum": 页码, "pageSize": 每页条数, "msg": 附言}，页码小于 1 时不分页。
 */
public class RequestUtil {

    public static final int PAGE_SIZE = 10;

    /** Kotlin 代码读取的公共请求头，每次读取时按当前登录信息生成 */
    public static final Map<String, String> headers = new AbstractMap<String, String>() {
        @Override
        public Set<Entry<String, String>> entrySet() {
            return getHeaders().entrySet();
        }
    };

    public RequestUtil(Context context) {
    }

    public static Map<String, Object> getRequestData() {
        return getRequestData(new HashMap<String, Object>(), Constant.defPage, Constant.defMsg);
    }

    public static Map<String, Object> getRequestData(int page) {
        return getRequestData(new HashMap<String, Object>(), page, Constant.defMsg);
    }

    public static Map<String, Object> getRequestData(Map<String, ?> data) {
        return getRequestData(data, Constant.defPage, Constant.defMsg);
    }

    public static Map<String, Object> getRequestData(Map<String, ?> data, int page) {
        return getRequestData(data, page, Constant.defMsg);
    }

    public static Map<String, Object> getRequestData(Map<String, ?> data, int page, String msg) {
        Map<String, Object> request = new HashMap<>();
        request.put("data", data == null ? new HashMap<String, Object>() : data);
        // Only a positive page adds the paging keys. Page 2 gives pageNum 2 and pageSize 10, while
        // page 0 leaves both keys out.
        if (page > 0) {
            request.put("pageNum", page);
            request.put("pageSize", PAGE_SIZE);
        }
        request.put("msg", msg == null ? "" : msg);
        return request;
    }

    /** 带登录信息的请求头 */
    public static Map<String, String> getHeaders() {
        return getHeadersHaveToken(AccountUtils.getToken());
    }

    public static Map<String, String> getHeadersHaveToken(String token) {
        Map<String, String> map = new HashMap<>();
        // A null token or user id becomes an empty string, so both header keys are always present.
        map.put("token", token == null ? "" : token);
        String userId = AccountUtils.getUerId();
        map.put("userId", userId == null ? "" : userId);
        return map;
    }
}
