/*
 * Listener with a String success result, a String error, and complete().
 */
package com.video.yx.trtc.callback;

public interface ContributionsAndGiftsHttpCallback {
    void contributionsAndGiftsSuccess(String success);

    void contributionsAndGiftsFail(String error);

    void complete();
}
