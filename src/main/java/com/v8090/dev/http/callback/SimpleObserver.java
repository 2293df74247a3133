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
        cancel();
        }catch (NullPointerException e){
          e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // If mapping the error throws, onFailure still runs once, with code 2000 and the exception
        // text.
        try {
            ApiException exception = ExceptionEngine.handleException(e);
            onFailure(exception.getCode(), exception.getMsg());
        } catch (Exception e1) {
            e1.printStackTrace();
            onFailure(2000,e1.toString());
        }
        //主动关闭网络请求
        cancel();
    }

    @Override
    public void onComplete() {
        cancel();
    }


}
