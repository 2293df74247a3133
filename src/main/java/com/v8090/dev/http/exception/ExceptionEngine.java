/*
 * Maps any failure from a request to an ApiException by checking its type in a fixed order. An
 * ApiException passes through unchanged, and HTTP errors keep their status code.
 */
package com.v8090.dev.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转换为 ApiException
 */
public class ExceptionEngine {

    /**
     * These local codes start at 1000, above every HTTP status, so they never clash with codes
     * taken from HttpException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT = 1003;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code());
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        }
        // Anything unmatched, including null, becomes UNKNOWN; an exception without a message
        // gives the text "null" through String.valueOf.
        return new ApiException(UNKNOWN, e == null ? "未知错误" : String.valueOf(e.getMessage()));
    }
}
