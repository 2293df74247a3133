/*
 * Three hooks: String success, String error, and a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface JoinLoveGroupCallback {
     void joinLoveGroupSuccess(String success);
     void joinLoveGroupFail(String error);
     void complete();
}
