/*
 * Makes a ViewPager page vertically. Before the horizontal paging logic sees a touch, its y is
 * mapped onto x and its x onto y, each scaled to the view's size. The overscroll glow is turned
 * off.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager paged by swiping up and down (one live room per page): touch coordinates are swapped
 * so the horizontal pager logic follows vertical moves.
 */
public class LiveVerticalViewPager extends ViewPager {
    public LiveVerticalViewPager(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public LiveVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event passes through unchanged instead of being
        // divided by zero.
        if (width == 0 || height == 0) return ev;
        // In a 1080x1920 view, a touch at (0, 1920) maps to (1080, 0). A drag from the bottom to
        // the top therefore reads as a drag from right to left.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap a second time restores the original coordinates. This matters because
        // the same event object still travels to the children when it is not intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
