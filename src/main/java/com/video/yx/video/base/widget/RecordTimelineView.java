/*
 * A plain View subclass with the two standard constructors, adding no drawing or state of its own.
 */
package com.video.yx.video.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄时间线（录制进度条）
 */
public class RecordTimelineView extends View {

    public RecordTimelineView(Context context) {
        super(context);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
