/*
 * Initialises the TTAdSdk once and hands out its TTAdManager.
 */
package com.welvaria.show.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 的初始化与 TTAdManager
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * Throws unless init has already run.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, String appName) {
        // Only the first call initialises the SDK. Later calls, even with another appId, are
        // ignored.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).appName(appName).build());
            sInit = true;
        }
    }
}
