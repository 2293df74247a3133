/*
 * HorizontalScrollView with its horizontal scrollbar turned off. The one- and two-argument
 * constructors chain to the three-argument one, so every creation path applies the setting.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动容器的基类：不显示滚动条。
 */
public class BaseHorizontalScrollView extends HorizontalScrollView {

    public BaseHorizontalScrollView(Context context) {
        this(context, null);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }
}
