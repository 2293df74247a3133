/*
 * A RecyclerView whose left fading edge always has zero strength, so when horizontal fading edges
 * are enabled only the right side can fade; the constructors only delegate.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AlphaRecyclerView extends RecyclerView {

    public AlphaRecyclerView(Context context) {
        super(context);
    }

    public AlphaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Zero keeps the left edge from fading at any horizontal scroll offset.
     */
    @Override
    protected float getLeftFadingEdgeStrength() {
        return 0.0f;
    }

}
