// Stand-in for Tencent Bugly crash reporting (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.bugly;

import android.content.Context;

/** No-op crash reporting: init is accepted and nothing is ever uploaded. */
public class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
