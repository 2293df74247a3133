// Stand-in for ByteDance Pangle ad SDK (not served; an ad service): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded reward video ad (never produced here: no ad is ever served). */
public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);
}
