/*
 * Static helpers that build the wrapped UTF-8 JSON request body and fetch the IM service at
 * baseUrlF, the same steps the fragments write out inline.
 */
package com.video.yx.im.http;

import com.v8090.dev.http.HttpManager;
import com.video.yx.Constant;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** 群相关页面的请求体（RequestUtil 包装的 JSON）和接口 */
public final class ImRequest {

    private ImRequest() {
    }

    public static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
    }

    /**
     * page is passed through to RequestUtil's page overload; the other steps match the
     * one-argument body.
     */
    public static RequestBody body(Map<String, Object> params, int page) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, page)));
    }

    public static ImServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class);
    }
}
