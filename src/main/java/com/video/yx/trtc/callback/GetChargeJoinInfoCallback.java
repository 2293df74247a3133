/*
 * Success and failure each carry a single String, alongside a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface GetChargeJoinInfoCallback {
    void getChargeInfoSuccess(String success);

    void getChargeInfoFail(String error);

    void complete();
}
