/*
 * Listener with a String success payload, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface GetPKInfoCallback {
    void getPKInfoSuccess(String success);

    void getPKInfoFail(String error);

    void complete();
}
