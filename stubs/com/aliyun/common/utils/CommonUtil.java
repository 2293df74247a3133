// Stand-in for Aliyun SDK common utils (not served; a device service): only what this app calls.
package com.aliyun.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class CommonUtil {
    private CommonUtil() {
    }

    /** Free bytes on external storage as the device reports them; 0 when it can't be read. */
    public static long SDFreeSize() {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return fs.getAvailableBytes();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
