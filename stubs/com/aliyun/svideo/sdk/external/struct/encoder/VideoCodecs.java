// Stand-in for Aliyun short-video SDK (not served; a device service): only what this app calls.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs { H264_HARDWARE }
