/*
 * Total count is delivered as a String; failure passes a String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface PKGetTotalFireNumCallback {
    void getTotalFireNumSuccess(String success);

    void getTotalFireNumFail(String error);

    void complete();
}
