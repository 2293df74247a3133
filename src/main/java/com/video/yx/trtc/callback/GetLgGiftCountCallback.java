/*
 * Count result is passed as a String; failure passes a String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface GetLgGiftCountCallback {
    void getLgGiftCountSuccess(String success);

    void getLgGiftCountFail(String error);

    void complete();
}
