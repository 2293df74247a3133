// Stand-in for the CircleProgressView library (com.eralp.circleprogressview), written for this app.
// Draws a grey ring with a coloured arc for progress 0..100 from startAngle (degrees, clockwise
// from 3 o'clock), optionally with the percentage as text in the middle.
package com.eralp.circleprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a ring sized to the smaller padded side minus the stroke width, then a progress arc whose
 * sweep is 360 × progress / 100 degrees. For example, progress 25 from the default start angle of
 * -90 sweeps 90 degrees, from 12 o'clock to 3 o'clock. setProgressWithAnimation feeds each
 * animated value through setProgress, so the value stays clamped to 0..100, and it tells the
 * listeners of each step and of the end. A new animation starts from whatever progress is
 * currently shown.
 */
public class CircleProgressView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<ProgressAnimationListener> animationListeners = new ArrayList<>();
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    private float progress;
    private float startAngle = -90f;
    private boolean textEnabled = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFF4081);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** Sets progress (clamped to 0..100) at once. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    /** Animates from the current progress to the given one over duration ms. */
    public void setProgressWithAnimation(float progress, int duration) {
        if (animator != null) {
            // A replaced animation ends silently; only the new one reports its end.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0f, Math.min(100f, progress)));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float v = (Float) a.getAnimatedValue();
            setProgress(v);
            for (ProgressAnimationListener l : new ArrayList<>(animationListeners)) l.onValueChanged(v);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ProgressAnimationListener l : new ArrayList<>(animationListeners)) l.onAnimationEnd();
            }
        });
        animator.start();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        if (interpolator != null) this.interpolator = interpolator;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
        invalidate();
    }

    public void addAnimationListener(ProgressAnimationListener listener) {
        if (listener != null) animationListeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(oval, backgroundPaint);
        canvas.drawArc(oval, startAngle, 360f * progress / 100f, false, progressPaint);
        if (textEnabled) {
            float y = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(Math.round(progress) + "%", cx, y, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
