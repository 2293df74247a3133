// Stand-in for Aliyun short-video SDK (not served; a device service): only what this app calls.
package com.aliyun.svideo.sdk.external.struct.snap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

/**
 * Recording settings, kept as built. The app passes resolution 3 with ratio 2 and reads them as
 * 720P at 9:16, hence the constant values.
 */
public class AliyunSnapVideoParam {
    public static final int RESOLUTION_360P = 0;
    public static final int RESOLUTION_480P = 1;
    public static final int RESOLUTION_540P = 2;
    public static final int RESOLUTION_720P = 3;
    public static final int RATIO_MODE_3_4 = 0;
    public static final int RATIO_MODE_1_1 = 1;
    public static final int RATIO_MODE_9_16 = 2;

    private int resolutionMode, ratioMode, recordMode, beautyLevel, maxDuration, minDuration, gop,
            videoBitrate, minVideoDuration, maxVideoDuration, minCropDuration, frameRate, cropResolutionMode;
    private boolean beautyStatus, needClip;
    private CameraType cameraType;
    private FlashType flashType;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private VideoDisplayMode cropMode;

    public int getResolutionMode() { return resolutionMode; }
    public int getRatioMode() { return ratioMode; }

    public static class Builder {
        private final AliyunSnapVideoParam p = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }
        public Builder setRatioMode(int v) { p.ratioMode = v; return this; }
        public Builder setRecordMode(int v) { p.recordMode = v; return this; }
        public Builder setBeautyLevel(int v) { p.beautyLevel = v; return this; }
        public Builder setBeautyStatus(boolean v) { p.beautyStatus = v; return this; }
        public Builder setCameraType(CameraType v) { p.cameraType = v; return this; }
        public Builder setFlashType(FlashType v) { p.flashType = v; return this; }
        public Builder setNeedClip(boolean v) { p.needClip = v; return this; }
        public Builder setMaxDuration(int v) { p.maxDuration = v; return this; }
        public Builder setMinDuration(int v) { p.minDuration = v; return this; }
        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder setGop(int v) { p.gop = v; return this; }
        public Builder setVideoBitrate(int v) { p.videoBitrate = v; return this; }
        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }
        public Builder setMinVideoDuration(int v) { p.minVideoDuration = v; return this; }
        public Builder setMaxVideoDuration(int v) { p.maxVideoDuration = v; return this; }
        public Builder setMinCropDuration(int v) { p.minCropDuration = v; return this; }
        public Builder setFrameRate(int v) { p.frameRate = v; return this; }
        public Builder setCropMode(VideoDisplayMode v) { p.cropMode = v; return this; }
        /** The crop output resolution (spelled as the app calls it). */
        public Builder setResulutionMode(int v) { p.cropResolutionMode = v; return this; }

        public AliyunSnapVideoParam build() { return p; }
    }
}
