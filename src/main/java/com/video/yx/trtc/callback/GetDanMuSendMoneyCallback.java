/*
 * Single hook receiving a String result; no failure or completion method is declared.
 */
package com.video.yx.trtc.callback;

public interface GetDanMuSendMoneyCallback {
    void getDanMuMoney(String success);
}
