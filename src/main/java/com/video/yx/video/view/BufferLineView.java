/*
 * Draws a centred buffering line that repeatedly grows from a short middle segment out toward both
 * edges. onMeasure derives the starting and fully extended insets from the width, startAnimate
 * loops mStartSpace between them with a ValueAnimator, and onDraw paints from mStartSpace to
 * mWidth - mStartSpace. endAnimate only raises endFlag; the update listener then cancels the loop
 * near full width and the end listener makes the paint transparent. destroy drops the animator, so
 * a later startAnimate builds a new one.
 */
package com.video.yx.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BufferLineView extends View {

    /**
     * Color put back on the paint when the animation ends; transparent, so the finished line
     * disappears.
     */
    private int bgColor = Color.TRANSPARENT;

    private Paint mLinePaint;

    private int mWidth;
    /**
     * Left inset of the line in pixels, set from the width in onMeasure and then overwritten on
     * every animation frame.
     */
    private int mStartSpace = 150;
    private int mOffset = 0;
    private ValueAnimator valueAnimator;
    private boolean endFlag = false;

    public BufferLineView(Context context) {
        this(context, null);
    }

    public BufferLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BufferLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(bgColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽高会变化的时机在 measure 的时候，所以放到 onMeasure 中记录
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mWidth = Math.max(mWidth,3);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //修改开始的可视位置
        mStartSpace = mWidth / 2 - 50;
        // Inset at full extension; for example, width 1080 gives mStartSpace 490 (a segment from
        // 490 to 590) and mOffset 24 (a line from 24 to 1056).
        mOffset = mStartSpace / 20;
        //设置画笔的宽度
        mLinePaint.setStrokeWidth(height);
    }


    /**
     * 开启动画
     */
    public void startAnimate() {

        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            // The range is captured only when the animator is first built, so it uses the values
            // onMeasure last set; later starts reuse it.
            valueAnimator.setIntValues(mStartSpace, mOffset);
            valueAnimator.setDuration(800);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setRepeatCount(-1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mStartSpace = (int) animation.getAnimatedValue();
                    // Stops only within 10 px of the widest point, so the line ends fully
                    // extended; cancel then triggers onAnimationEnd.
                    if (endFlag && mStartSpace < mOffset + 10) {
                        valueAnimator.cancel();
                    } else {
                        invalidate();
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLinePaint.setColor(bgColor);
                    invalidate();
                }
            });
        }

        if (valueAnimator.isRunning()) {
            return;
        }
        // Clearing the flag lets onDraw paint white again after an earlier end left the paint
        // transparent.
        endFlag = false;
        valueAnimator.start();
    }


    /**
     * 关闭动画
     */
    public void endAnimate() {
        endFlag = true;
    }

    /**
     * 销毁动画
     */
    public void destroy() {
        endFlag = false;
        // Listeners are removed before cancel, so onAnimationEnd does not run here and the paint
        // color is left unchanged.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While ending, the color is left alone so the transparent color set in onAnimationEnd
        // stays.
        if (!endFlag) {
            mLinePaint.setColor(Color.parseColor("#FFFFFF"));
        }
        canvas.drawLine(mStartSpace, 0, mWidth - mStartSpace, 0, mLinePaint);
    }


    public int calculateStatusColor(int alpha) {
        return Color.argb(alpha, 225, 225, 255);
    }


}
