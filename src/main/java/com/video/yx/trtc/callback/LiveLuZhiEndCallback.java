/*
 * Contract of endLuZhiSuccess and endLuZhiFail, each taking a String, plus complete().
 */
package com.video.yx.trtc.callback;

public interface LiveLuZhiEndCallback {
    void endLuZhiSuccess(String success);

    void endLuZhiFail(String error);


    void complete();
}
