package com.video.yx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row of the mall pages; the tab strip of SlidingTabLayout with per-tab backgrounds.
 */
public class MyTabLayout extends SlidingTabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
