// Stand-in for UnionPay payment plugin (not served; a billing service): only what this app calls.
package com.unionpay;

import android.content.Context;

/**
 * There is no payment plugin: startPay opens nothing, pays nothing and returns NOT_STARTED. The app
 * learns the (unpaid) outcome from its own server when it resumes. The last request is kept.
 */
public class UPPayAssistEx {
    public static final int NOT_STARTED = -1;

    private static String lastTn;
    private static String lastMode;

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        lastMode = mode;
        return NOT_STARTED;
    }
}
