/*
 * Three hooks: String success, String error, and a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface StopPKHttpCallback {
    void stopPKSuccess(String success);

    void stopPKFail(String error);

    void complete();
}
