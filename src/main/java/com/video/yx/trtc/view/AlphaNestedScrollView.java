/*
 * A NestedScrollView that never draws the fading shadow at its bottom edge; the top edge keeps the
 * parent's behaviour, and the three constructors cover creation from code and from XML.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView without the bottom fading edge (as AlphaScrollView).
 */
public class AlphaNestedScrollView extends NestedScrollView {
    public AlphaNestedScrollView(Context context) {
        super(context);
    }

    public AlphaNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0.0f;
    }
}
