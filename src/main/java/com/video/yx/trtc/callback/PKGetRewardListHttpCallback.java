/*
 * Reward list result arrives as a raw String; failure passes a String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface PKGetRewardListHttpCallback {
    void getRewardListSuccess(String success);

    void getRewardListFail(String error);

    void complete();
}
