// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer), written for this app.
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Maps the active connection to one of four codes: nothing connected, Wi-Fi, mobile, or any other
 * type.
 */
public final class NetworkUtil {
    public static final int NO_NETWORK = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private NetworkUtil() { }

    /** The kind of the active connection, NO_NETWORK when there is none. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NO_NETWORK;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE: return NETWORK_MOBILE;
            default: return NETWORK_OTHER;
        }
    }
}
