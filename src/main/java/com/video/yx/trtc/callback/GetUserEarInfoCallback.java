/*
 * Three hooks: a String result, a String error, and a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface GetUserEarInfoCallback {
    void getUserEarInfoSuccess(String success);

    void getUserEarInfoFail(String error);
    void complete();
}
