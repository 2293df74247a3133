/*
 * Draws a bar split at the fraction rate, with the left part red and the right part blue, and
 * prints each side's score at its own end. setRateWithAnim stores both scores at once, then
 * animates rate from its current value to the new share over 300 ms, invalidating on every frame.
 * onDraw reads rate, leftNum and rightNum each time it runs, so the numbers change at once while
 * the split slides.
 */
package com.video.yx.newlive.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * PK score bar: our side (left, red) against the rival (right, blue), each part as wide as its
 * share of the total; equal (or both 0) is half and half. setRateWithAnim animates to new scores.
 */
public class AwesomeProgressBar extends View {
    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The fraction of the width given to the left side, from 0 to 1. It starts as an even split.
     */
    private float rate = 0.5f;
    private long leftNum;
    private long rightNum;
    private ValueAnimator animator;

    public AwesomeProgressBar(Context context) {
        this(context, null);
    }

    public AwesomeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwesomeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftPaint.setColor(Color.parseColor("#FF4F64"));
        rightPaint.setColor(Color.parseColor("#4F8CFF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setRateWithAnim(long left, long right) {
        leftNum = left;
        rightNum = right;
        // The left side's share: scores 30 and 10 give 0.75. When both are 0 the sum is 0, so the
        // bar uses 0.5 instead of dividing by zero.
        float target = left + right == 0 ? 0.5f : (float) left / (left + right);
        // Cancelling the running animator stops two animators writing rate at once. The new one
        // starts from wherever rate stopped, so quick successive updates glide on instead of
        // jumping back.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(rate, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float getRate() {
        return rate;
    }

    public long getLeftNum() {
        return leftNum;
    }

    public long getRightNum() {
        return rightNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left rectangle ends and the right one begins at the same x, so together the two
        // parts cover the full width.
        float split = getWidth() * rate;
        canvas.drawRect(0, 0, split, getHeight(), leftPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), rightPaint);
        // This baseline centers the text vertically. Ascent is negative, so subtracting half of
        // (descent + ascent) lowers the baseline by half the glyph height below the middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(leftNum), 8, y, textPaint);
        String r = String.valueOf(rightNum);
        // Right-aligns the rival's score 8 px from the edge by subtracting its measured width.
        canvas.drawText(r, getWidth() - 8 - textPaint.measureText(r), y, textPaint);
    }
}
