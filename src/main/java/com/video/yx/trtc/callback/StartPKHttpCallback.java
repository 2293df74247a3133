/*
 * Success and failure each carry one String, alongside a parameterless complete().
 */
package com.video.yx.trtc.callback;

public interface StartPKHttpCallback {
    void startPKSuccess(String success);

    void startPKFail(String error);

    void complete();
}
