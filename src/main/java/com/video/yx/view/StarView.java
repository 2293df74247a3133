package com.video.yx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.listener.StoreItemOnClickListener;

/**
 * A row of STAR_COUNT stars to rate with: tapping star i lights stars 0..i and reports i (0-based)
 * to the StoreItemOnClickListener. refreshView draws the row with no star lit.
 */
public class StarView extends LinearLayout {

    public static final int STAR_COUNT = 5;
    private static final int ON = Color.parseColor("#FFB400");
    private static final int OFF = Color.parseColor("#DDDDDD");

    private StoreItemOnClickListener listener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoreItemOnClickListener(StoreItemOnClickListener listener) {
        this.listener = listener;
    }

    /** (Re)builds the stars, none lit. */
    public void refreshView() {
        removeAllViews();
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(getContext());
            star.setText("\u2605");
            star.setTextSize(22);
            star.setTextColor(OFF);
            star.setPadding(6, 0, 6, 0);
            final int index = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    light(index);
                    if (listener != null) listener.onClick(index);
                }
            });
            addView(star);
        }
    }

    private void light(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i <= index ? ON : OFF);
        }
    }
}
