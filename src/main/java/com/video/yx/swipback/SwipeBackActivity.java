/*
 * A base activity that closes itself on a swipe. It sees every touch before the views do, and
 * remembers where the press started and whether it began near the left edge.
 */
package com.video.yx.swipback;

import android.view.MotionEvent;

import com.video.yx.base.BaseActivity;

/**
 * 可右滑返回的页面：从屏幕左边缘开始向右滑过三分之一屏宽即关闭页面
 */
public abstract class SwipeBackActivity extends BaseActivity {

    /** 左边缘可起滑的宽度（dp） */
    private static final int EDGE_DP = 24;

    private float mDownX;
    private float mDownY;
    private boolean mFromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Example: at density 3, the edge strip is 72 px wide.
                mFromEdge = mDownX < EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                float dy = Math.abs(ev.getY() - mDownY);
                // A mostly horizontal drag from the edge past a third of the width closes the page.
                if (mFromEdge && dx > getResources().getDisplayMetrics().widthPixels / 3f && dx > dy) {
                    mFromEdge = false;
                    finish();
                    // Returning true keeps the UP event from the views, so a swipe that ends over
                    // a button doesn't also tap it. Example: on a 1080 px wide screen, dx must
                    // exceed 360 px.
                    return true;
                }
                mFromEdge = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
