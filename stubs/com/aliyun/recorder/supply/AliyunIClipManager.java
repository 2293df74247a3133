// Stand-in for Aliyun short-video recorder (not served; a device service): only what this app calls.
package com.aliyun.recorder.supply;

/** The recorder's clip list; the app only holds a reference of this type. */
public interface AliyunIClipManager {
}
