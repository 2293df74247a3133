/*
 * Receives a typed result or a failure code and message, plus completion.
 */
package com.v8090.dev.http.callback;

/**
 * 请求回调
 */
public interface OnRequestListener<T> {

    void onSuccess(T result);

    void onFaild(int code, String msg);

    void onComplete();
}
