/*
 * A ListView whose bottom fading edge always has zero strength, so when vertical fading edges are
 * enabled only the top edge can fade; the constructors only delegate to ListView.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlphaListView extends ListView {
    public AlphaListView(Context context) {
        super(context);
    }

    public AlphaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 here keeps the bottom edge from fading at any scroll position.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0.0f;
    }
}
