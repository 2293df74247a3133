// Stand-in for Tencent TMSDK (not served; an ad service): only what this app calls.
package com.tmsdk;

import android.content.Context;

/** The service can't be reached: init answers false (not initialised). */
public class TMSDKContext {
    private static boolean logEnabled;

    private TMSDKContext() {
    }

    public static void setTMSDKLogEnable(boolean enable) {
        logEnabled = enable;
    }

    public static boolean init(Context context, AbsTMSConfig config) {
        return false;
    }
}
