// Stand-in for Aliyun OSS SDK (a server service): only what this app calls.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static boolean enabled;

    private OSSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }
}
