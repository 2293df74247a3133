/*
 * Listener with a String success hook, a String error hook, and a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface AddHandoutHttpCallback {
    void addHandoutSuccess(String success);

    void addHandoutFail(String error);

    void complete();
}
