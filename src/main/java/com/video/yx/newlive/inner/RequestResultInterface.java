/*
 * Generic callback that delivers a typed result on success or a string on failure.
 */
package com.video.yx.newlive.inner;

public interface RequestResultInterface<T>{
    void httpRequestSuccess(T obj);
    void httpRequestFail(String oj);
}
