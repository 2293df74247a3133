/*
 * Contract of a String success hook, a String failure hook, and complete().
 */
package com.video.yx.trtc.callback;

public interface RewardGiftCallback {
    void rewardGiftSuccess(String success);
    void rewardGiftFail(String error);
    void  complete();
}
