/*
 * Three hooks: String success payload, String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface LiveEndClientHttpCallback {
    void liveEndClientHttpSuccess(String success);

    void liveEndClientHttpFail(String error);

    void complete();
}
