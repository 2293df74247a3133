// Stand-in for the Tencent liteav demo common module (not served): only what this app calls.
package com.tencent.liteav.demo.common.utils;

import java.io.File;

public class FileUtils {
    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return !f.exists() || f.delete();
    }
}
