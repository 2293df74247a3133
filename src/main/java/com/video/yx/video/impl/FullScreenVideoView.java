/*
 * VideoView that takes whatever size its parent's measure specs allow, instead of a size fitted to
 * the video's shape.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
 
    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
 
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public FullScreenVideoView(Context context) {
        super(context);
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
 
        // With a default of 0, getDefaultSize returns the spec size for EXACTLY or AT_MOST and 0
        // for UNSPECIFIED; e.g. EXACTLY 1080 by 1920 gives 1080x1920 whatever the video's aspect.
        int width = getDefaultSize(0,widthMeasureSpec);
        int height = getDefaultSize(0,heightMeasureSpec );
        setMeasuredDimension(width,height);
    }
}
