// Stand-in for ByteDance Pangle ad SDK (not served; an ad service): only what this app calls.
package com.bytedance.sdk.openadsdk;

/** The SDK configuration, kept as built. */
public class TTAdConfig {
    private String appId;
    private String appName;

    public String getAppId() { return appId; }

    public String getAppName() { return appName; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }

        public TTAdConfig build() { return c; }
    }
}
