// Stand-in for ChinaUMS unified pay plugin (not served; a billing service): only what this app calls.
package com.chinaums.pppay.unify;

import android.content.Context;

/** Nothing can be paid here: sendPayRequest answers the listener with CANCELLED at once. */
public class UnifyPayPlugin {
    public static final String CANCELLED = "1000";

    private static UnifyPayPlugin instance;

    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        if (listener != null) listener.onResult(CANCELLED, "payment cancelled");
    }
}
