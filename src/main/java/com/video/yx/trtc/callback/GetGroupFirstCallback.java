/*
 * Three hooks: String success, String failure, and a parameterless complete().
 */
package com.video.yx.trtc.callback;

public interface GetGroupFirstCallback {
    void getGroupFirstSuccess(String success);

    void getGroupFirstFail(String error);

    void complete();
}
