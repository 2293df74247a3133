// Stand-in for CMCC SSO auth SDK (not served; a sign-in service): only what this app calls.
package com.cmic.sso.sdk;

import android.view.View;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

/** A custom view for the auth page, with where it goes and its click handler, kept as built. */
public class AuthRegisterViewConfig {
    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 0;
    }

    private View view;
    private int rootViewId;
    private CustomInterface customInterface;

    public static class Builder {
        private final AuthRegisterViewConfig c = new AuthRegisterViewConfig();

        public Builder setView(View view) { c.view = view; return this; }
        public Builder setRootViewId(int rootViewId) { c.rootViewId = rootViewId; return this; }
        public Builder setCustomInterface(CustomInterface ci) { c.customInterface = ci; return this; }

        public AuthRegisterViewConfig build() { return c; }
    }
}
