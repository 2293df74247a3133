/*
 * A self-hiding heart overlay. Making it visible starts a 700 ms animation that grows the heart
 * from 0.6× to 1.4× while fading it out, and when the animation ends the view sets itself to GONE.
 */
package com.video.yx.zixing.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The heart that pops up over a video on a double-tap like: made visible, it grows, fades and hides
 * itself again.
 */
public class Love extends FrameLayout {

    private final TextView heart;

    public Love(Context context) {
        this(context, null);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
        heart = new TextView(context);
        // The text holds one heart character, so a larger text size makes a larger heart.
        heart.setText("\u2665");
        heart.setTextColor(Color.parseColor("#FF3B5C"));
        // The size is in sp, the default unit of setTextSize(float).
        heart.setTextSize(80);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE starts the animation; hiding doesn't.
        if (visibility == View.VISIBLE) pop();
    }

    private void pop() {
        // Restores full opacity, because the previous run ended at alpha 0.
        heart.setAlpha(1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.4f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.4f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(700);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls FrameLayout's setVisibility directly, skipping this class's override.
                Love.super.setVisibility(View.GONE);
            }
        });
        set.start();
    }
}
