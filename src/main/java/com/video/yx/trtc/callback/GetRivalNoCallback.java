/*
 * Success and failure each deliver one String, alongside a parameterless complete().
 */
package com.video.yx.trtc.callback;

public interface GetRivalNoCallback {
    void getRivalNoSuccess(String success);

    void getRivalNoFail(String error);

    void complete();
}
