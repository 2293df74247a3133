// Stand-in for CMCC SSO auth SDK (not served; a sign-in service): only what this app calls.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

/** Click handler of a custom view on the auth page. */
public interface CustomInterface {
    void onClick(Context context);
}
