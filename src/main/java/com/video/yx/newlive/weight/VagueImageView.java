package com.video.yx.newlive.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView for the blurred room cover shown while a live stream loads; it scales the picture to
 * fill the view.
 */
public class VagueImageView extends AppCompatImageView {
    public VagueImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public VagueImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public VagueImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
