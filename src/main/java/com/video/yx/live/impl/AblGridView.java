/*
 * A GridView that always measures tall enough to lay out every row, rather than fitting its height
 * to the parent's limit.
 */
package com.video.yx.live.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AblGridView extends GridView {

    public AblGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AblGridView(Context context) {
        super(context);
    }

    public AblGridView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the measure spec's size bits. With
        // AT_MOST, GridView sums the height of all rows instead of clipping to the given bound.
        int _heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, _heightMeasureSpec);
    }
}
