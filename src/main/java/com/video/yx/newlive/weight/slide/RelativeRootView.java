/*
 * Root layout that turns horizontal swipes into clear and recover calls on a ClearScreenHelper,
 * which attaches itself through setClearScreenHelper. onInterceptTouchEvent records where the
 * finger went down and takes the gesture once the sideways travel is long and clearly horizontal.
 * onTouchEvent then chooses on release. Without a helper it behaves like a plain RelativeLayout.
 */
package com.video.yx.newlive.weight.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 直播间的根布局：横向滑动时交给 ClearScreenHelper 判断清屏（右滑清屏、左滑恢复）。
 */
public class RelativeRootView extends RelativeLayout {

    private ClearScreenHelper mHelper;
    private float mDownX;
    private float mDownY;

    public RelativeRootView(Context context) {
        super(context);
    }

    public RelativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setClearScreenHelper(ClearScreenHelper helper) {
        mHelper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mHelper != null) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            // The threshold is a sixth of the width and the move must exceed twice the vertical
            // move. With a width of 1080 the threshold is 180 px, so dx 200 with dy 90 is taken,
            // but dx 200 with dy 110 is not.
            if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > Math.abs(dy) * 2) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The release is measured from the same down point that the intercept recorded.
        if (mHelper != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            float dx = event.getX() - mDownX;
            // Right past the threshold clears, left past it recovers, and a shorter swipe changes
            // nothing. The event is consumed in every case.
            if (dx > getWidth() / 6f) {
                mHelper.clear();
            } else if (dx < -getWidth() / 6f) {
                mHelper.recover();
            }
            return true;
        }
        // While a helper is attached, every event, including DOWN, is consumed, so this view keeps
        // receiving the rest of a gesture that no child claims.
        return mHelper != null || super.onTouchEvent(event);
    }
}
