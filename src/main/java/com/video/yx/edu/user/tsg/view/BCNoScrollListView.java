/*
 * ListView that measures itself tall enough for every row instead of scrolling inside a bounded
 * height, and records the Y of each touch-down before normal touch handling runs.
 */
package com.video.yx.edu.user.tsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BCNoScrollListView extends ListView {

    /**
     * Y of the most recent ACTION_DOWN in view coordinates; 0 until the first touch.
     */
    public float distance = 0;

    public BCNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BCNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BCNoScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec, and with AT_MOST the ListView sizes to the sum of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {//获取事件
            case MotionEvent.ACTION_DOWN:
                distance = event.getY();
                break;
        }
        return super.onTouchEvent(event);
    }
}
