/*
 * Three hooks: updateSuccess and updatetFail each take a String, and complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface LoveGroupUpdateCallback {
    void updateSuccess(String success);

    void updatetFail(String error);

    void complete();
}
