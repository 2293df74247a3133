/*
 * Replaces only the height spec, so a scrolling parent gets the grid's full height and the grid
 * does not scroll on its own.
 */
package com.video.yx.live.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不自己滚动的 GridView：按全部内容的高度测量，放在可滚动的父布局里使用。
 */
public class NoscorGridview extends GridView {

    public NoscorGridview(Context context) {
        super(context);
    }

    public NoscorGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscorGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can hold; AT_MOST lets all rows count.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
