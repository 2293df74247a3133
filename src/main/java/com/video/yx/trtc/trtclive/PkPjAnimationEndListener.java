/*
 * Finishes the draw-result animation: when it ends, the draw badge on the activity is hidden and
 * its animation cleared, and then message 513 is sent to the activity's handler.
 */
package com.video.yx.trtc.trtclive;

import android.view.View;
import android.view.animation.Animation;

/**
 * 平局动画监听
 */
class PkPjAnimationEndListener implements Animation.AnimationListener {
    private final AnchorPushStreamActivity activity;

    PkPjAnimationEndListener(AnchorPushStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.ivAnlPkPjState != null) {
            activity.ivAnlPkPjState.setVisibility(View.GONE);
            try {
                activity.ivAnlPkPjState.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is sent even when the badge view is null, so the handler's follow-up step still
        // runs.
        activity.getHandler().sendEmptyMessage(513);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
