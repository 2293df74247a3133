/*
 * Three hooks: String success, String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupListCallback {
    void getLoveGroupListSuccess(String success);
    void getLoveGroupListFail(String error);
    void complete();
}
