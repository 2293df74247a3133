/*
 * TextView drawn with fake bold, where the paint thickens the strokes, so any font looks bold
 * without a bold typeface. The constructors chain so the flag is always set. The two-argument one
 * passes textViewStyle, so the theme's text styling still applies.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字加粗（伪粗体）的 TextView。
 */
public class CustomBoldTextView extends AppCompatTextView {

    public CustomBoldTextView(Context context) {
        this(context, null);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }
}
