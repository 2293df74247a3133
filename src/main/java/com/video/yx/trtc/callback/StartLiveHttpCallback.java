/*
 * Three hooks: String success payload, String error, and a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface StartLiveHttpCallback {
    void startLiveSuccess(String success);

    void startLiveFail(String error);

    void complete();
}
