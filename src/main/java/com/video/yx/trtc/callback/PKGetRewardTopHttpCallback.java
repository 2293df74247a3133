/*
 * Three hooks: String success, String error, and a parameterless complete().
 */
package com.video.yx.trtc.callback;

public interface PKGetRewardTopHttpCallback {
    void getRewardTopSuccess(String success);

    void getRewardTopFail(String error);

    void complete();
}
