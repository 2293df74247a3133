/*
 * Listener with a String success result, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface StopLiveHttpCallback {
    void stopLiveSuccess(String success);

    void stopLiveFail(String error);

    void complete();
}
