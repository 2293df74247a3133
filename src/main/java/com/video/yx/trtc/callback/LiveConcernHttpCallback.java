/*
 * Listener with a String success result, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface LiveConcernHttpCallback {
    void liveConcernSuccess(String success);

    void liveConcernFail(String error);

    void complete();
}
