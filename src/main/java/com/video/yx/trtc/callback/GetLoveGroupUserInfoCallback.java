/*
 * Capitalised success and failure methods each take a String; complete() takes no arguments.
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupUserInfoCallback {
    void GetLoveGroupUserInfoSuccess(String success);
    void GetLoveGroupUserInfoFail(String error);
    void complete();
}
