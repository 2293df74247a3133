/*
 * A ScrollView whose bottom fading edge always has zero strength, so only the top edge can fade
 * when vertical fading edges are on; the constructors only delegate to ScrollView.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AlphaScrollView extends ScrollView {
    public AlphaScrollView(Context context) {
        super(context);
    }

    public AlphaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 keeps the bottom edge from fading at any scroll position.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0.0f;
    }
}
