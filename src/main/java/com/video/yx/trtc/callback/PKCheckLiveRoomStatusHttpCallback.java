/*
 * Listener with a String success payload, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface PKCheckLiveRoomStatusHttpCallback {
    void checkLiveRoomStatusHttpSuccess(String success);

    void checkLiveRoomStatusHttpFail(String error);

    void complete();
}
