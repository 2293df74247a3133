// Stand-in for the Tencent liteav demo common module (not served): only what this app calls.
package com.tencent.liteav.demo.common.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
