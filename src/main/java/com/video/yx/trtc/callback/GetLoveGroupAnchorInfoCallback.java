/*
 * Success and failure methods start with a capital letter here; both take a String, and complete()
 * takes nothing.
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupAnchorInfoCallback {
    void GetLoveGroupAnchorInfoSuccess(String success);
    void GetLoveGroupAnchorInfoFail(String error);
    void complete();
}
