/*
 * Finishes the PK win animation: when it ends, the win/loss container is shown, and the win badge
 * is hidden with its animation cleared. Each step is skipped if its view is null.
 */
package com.video.yx.trtc.trtclive;

import android.view.View;
import android.view.animation.Animation;

/**
 * pk胜利动画监听
 */
class PkWinAnimationEndListener implements Animation.AnimationListener {
    private final AnchorPushStreamActivity activity;

    PkWinAnimationEndListener(AnchorPushStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.rlAnlPkWinOrLoss != null) {
            activity.rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
        }
        if (activity.llAnlPkWinState != null) {
            activity.llAnlPkWinState.setVisibility(View.GONE);
            // Clearing detaches the finished animation from the badge view, and an exception here
            // is only printed so it does not leave the callback.
            try {
                activity.llAnlPkWinState.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
