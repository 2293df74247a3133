package com.v8090.dev.http.callback;

import io.reactivex.observers.DefaultObserver;

/**
 * 文件上传的观察者
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {
}
