/*
 * List result and error each arrive as a String, plus complete().
 */
package com.video.yx.trtc.callback;

public interface JoinLgListCallback {
    void getJoinLgListSuccess(String success);
    void getJoinLgListFail(String error);
    void complete();
}
