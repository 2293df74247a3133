/*
 * Order result contract: a String on success, a String on failure, and complete().
 */
package com.video.yx.trtc.callback;

public interface FcOrderCallback {
    void generateOrderSuccess(String success);
    void complete();
    void generateOrderFail(String error);
}
