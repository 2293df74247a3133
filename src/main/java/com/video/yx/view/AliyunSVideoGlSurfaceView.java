package com.video.yx.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The camera preview surface of the recorder (the recorder SDK draws into it).
 */
public class AliyunSVideoGlSurfaceView extends GLSurfaceView {

    public AliyunSVideoGlSurfaceView(Context context) {
        super(context);
    }

    public AliyunSVideoGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
