// Stand-in for Tencent TRTC SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
        public String streamId;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }

    public static class TRTCMixUser {
        public String userId;
        public String roomId;
        public int zOrder;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public static class TRTCTranscodingConfig {
        public int mode;
        public int appId;
        public int bizId;
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public ArrayList<TRTCMixUser> mixUsers;
    }

    /** Only passed through to listeners. */
    public static class TRTCQuality {
    }

    /** Only passed through to listeners. */
    public static class TRTCSpeedTestResult {
    }

    /** Only passed through to listeners. */
    public static class TRTCVolumeInfo {
    }

    /** Frame type of TRTCCloudListener.TRTCVideoRenderListener; this stand-in renders no frames. */
    public static class TRTCVideoFrame {
    }
}
