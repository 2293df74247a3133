/*
 * Listener with a String success payload, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface GetGiftPacketListCallball {
    void getGiftPacketListSuccess(String success);

    void getGiftPacketListFail(String error);

    void complete();
}
