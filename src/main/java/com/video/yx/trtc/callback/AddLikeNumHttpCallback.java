/*
 * Three hooks: a String result on success, a String error on failure, and complete().
 */
package com.video.yx.trtc.callback;

public interface AddLikeNumHttpCallback {
    void addLikeNumSuccess(String success);

    void addLikeNumFail(String error);

    void complete();
}
