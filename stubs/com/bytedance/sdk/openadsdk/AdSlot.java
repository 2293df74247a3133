// Stand-in for ByteDance Pangle ad SDK (not served; an ad service): only what this app calls.
package com.bytedance.sdk.openadsdk;

/** An ad request, kept as built. */
public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private int imageWidth, imageHeight;
    private String userId;
    private int orientation;
    private String mediaExtra;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) { s.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { s.supportDeepLink = support; return this; }
        public Builder setImageAcceptedSize(int width, int height) { s.imageWidth = width; s.imageHeight = height; return this; }
        public Builder setUserID(String userId) { s.userId = userId; return this; }
        public Builder setOrientation(int orientation) { s.orientation = orientation; return this; }
        public Builder setMediaExtra(String extra) { s.mediaExtra = extra; return this; }

        public AdSlot build() { return s; }
    }
}
