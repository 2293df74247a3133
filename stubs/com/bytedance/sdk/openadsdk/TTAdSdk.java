// Stand-in for ByteDance Pangle ad SDK (not served; an ad service): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Keeps the configuration it was initialised with; its manager's loaders never get an ad. */
public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
