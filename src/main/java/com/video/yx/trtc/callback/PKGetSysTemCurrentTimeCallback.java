/*
 * Time result is delivered as a String, not a numeric type; failure passes a String; complete()
 * takes nothing.
 */
package com.video.yx.trtc.callback;

public interface PKGetSysTemCurrentTimeCallback {
    void getTimeHttpSuccess(String success);

    void getTimeHttpFail(String error);

    void complete();
}
