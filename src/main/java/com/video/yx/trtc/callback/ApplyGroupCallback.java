/*
 * Contract of three methods: String success payload, String error text, and a parameterless
 * complete().
 */
package com.video.yx.trtc.callback;

public interface ApplyGroupCallback {
    void applyGroupSuccess(String success);

    void applyGroupFail(String error);

    void complete();
}
