/*
 * Turns stream events into onSuccess and onFailure callbacks, with failure codes and messages
 * taken from ExceptionEngine, and disposes the subscription after a handled value, any error, or
 * completion.
 */
package com.v8090.dev.http.callback;

import com.v8090.dev.http.exception.ApiException;
import com.v8090.dev.http.exception.ExceptionEngine;

import io.reactivex.observers.DefaultObserver;

/**
 * 观察者默认实现
 */
public abstract class SimpleObserver<T> extends DefaultObserver<T> {


    /**
     * 数据回调
     * @param result
     */
    public abstract void onSuccess(T result);

    /**
     * 数据回调异常
     * @param code
     * @param message
     */
    public abstract void onFailure(int code, String message);

    @Override
    public void onNext(T result) {
        try{
        onSuccess(result);
        // Disposing after the first result fits single-response requests; if onSuccess throws,
        // cancel is skipped.
        cancel();
        }catch (NullPointerException e){
          e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        int code;
        String msg;
        try {
            // If mapping fails, the fallback below uses code 2000 and the text of the mapping
            // exception.
            ApiException exception = ExceptionEngine.handleException(e);
            code = exception.getCode();
            msg = exception.getMsg();
        } catch (Exception e1) {
            e1.printStackTrace();
            code = 2000;
            msg = e1.toString();
        }
        onFailure(code, msg);
        //主动关闭网络请求
        cancel();
    }

    @Override
    public void onComplete() {
        cancel();
    }


}
