/*
 * Lets swiping be turned off: while scrollable is false, neither touch hook reaches ViewPager, so
 * drags never change the page, but setCurrentItem from code still works.
 */
package com.video.yx.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setScrollable(false)); pages then change only from code.
 */
public class NewViewPager extends ViewPager {

    private boolean scrollable = true;

    public NewViewPager(Context context) {
        super(context);
    }

    public NewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the child pages instead of being taken over for
        // paging.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
