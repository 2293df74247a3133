/*
 * Classification result passes as a String; failure passes a String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface LiveClassifyHttpCallback {
    void liveClassifySuccess(String success);

    void liveClassifyFail(String error);

    void complete();
}
