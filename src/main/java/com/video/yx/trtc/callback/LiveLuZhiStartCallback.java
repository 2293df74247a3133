/*
 * Contract of startLuZhiSuccess and startLuZhiFail, each taking a String, plus complete().
 */
package com.video.yx.trtc.callback;

public interface LiveLuZhiStartCallback {
    void startLuZhiSuccess(String success);

    void startLuZhiFail(String error);

    void complete();
}
