package com.video.yx.trtc.customCapture;

import android.content.Context;

/**
 * 自定义采集：打开摄像头，把采到的画面作为自定义视频帧交给 TRTC。
 * Plain stand-in for the camera device: it keeps whether capture runs and which camera is used.
 */
public class TestSendCustomCameraData {
    private final Context mContext;
    private boolean mStarted;
    private boolean mFrontCamera = true;

    public TestSendCustomCameraData(Context context) {
        mContext = context;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    /** 切换前后摄像头 */
    public void changeCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }
}
