// Stand-in for Aliyun short-video SDK (not served; a device service): only what this app calls.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType { FRONT }
