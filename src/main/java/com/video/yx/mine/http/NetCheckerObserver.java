/*
 * Base RxJava observer for network calls: subclasses implement only onNext. A failure goes through
 * ExceptionEngine and its message is shown as a short toast; completion does nothing.
 */
package com.video.yx.mine.http;

import com.v8090.dev.http.exception.ApiException;
import com.v8090.dev.http.exception.ExceptionEngine;
import com.video.yx.util.ToastUtils;

import io.reactivex.observers.DefaultObserver;

/**
 * 网络结果观察者：只需实现 onNext；请求失败时提示失败原因
 */
public abstract class NetCheckerObserver<T> extends DefaultObserver<T> {

    @Override
    public abstract void onNext(T t);

    /**
     * The toast is the only error handling here; the error is not rethrown or passed on, so a
     * subclass that must reset state on failure has to override this.
     */
    @Override
    public void onError(Throwable e) {
        ApiException exception = ExceptionEngine.handleException(e);
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onComplete() {
    }
}
