/*
 * Contract of a String success hook, a String failure hook, and complete().
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupCallback {
    void getLoveGroupSuccess(String success);
    void getLoveGroupFail(String error);
    void complete();
}
