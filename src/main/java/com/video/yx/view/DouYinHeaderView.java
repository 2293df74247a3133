/*
 * Frames a circular avatar inside an oval ring drawn as the view's own background; setImgUrl loads
 * the picture through Glide with a circle crop into a child ImageView that fills the padded area.
 */
package com.video.yx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Round avatar in a coloured ring, marking a user who is live.
 */
public class DouYinHeaderView extends FrameLayout {

    private final ImageView avatar;

    public DouYinHeaderView(Context context) {
        this(context, null);
    }

    public DouYinHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        // The ring stroke is 2dp converted to pixels, e.g. 6px at density 3.
        ring.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.parseColor("#FF3B5C"));
        setBackground(ring);
        // The 3dp padding keeps the avatar inside the ring so the stroke stays visible around it.
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        avatar = new ImageView(context);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setImgUrl(String url) {
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(avatar);
    }
}
