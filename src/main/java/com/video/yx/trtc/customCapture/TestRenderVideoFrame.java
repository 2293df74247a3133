package com.video.yx.trtc.customCapture;

import android.view.TextureView;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 外部渲染：把 TRTC 回调的本地视频帧画到 TextureView 上。
 * Plain stand-in for the renderer: it keeps the view it draws on and counts the frames handed to it.
 */
public class TestRenderVideoFrame implements TRTCCloudListener.TRTCVideoRenderListener {
    private TextureView mRenderView;
    private int mFrameCount;

    public void start(TextureView view) {
        mRenderView = view;
    }

    public void stop() {
        mRenderView = null;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        if (mRenderView != null) {
            mFrameCount++;
        }
    }

    public TextureView getRenderView() {
        return mRenderView;
    }

    public int getFrameCount() {
        return mFrameCount;
    }
}
