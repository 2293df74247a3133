/*
 * Status result passes as a String on success; failure passes a String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface PKAudienceGetStatusCallback {
    void audienceGetStatusSuccess(String success);

    void audienceGetStatusFail(String error);
    void complete();
}
