package com.video.yx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row of the live pages; the tab strip of SlidingTabLayout with per-tab backgrounds.
 */
public class LivingTabLayout extends SlidingTabLayout {

    public LivingTabLayout(Context context) {
        super(context);
    }

    public LivingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
