package com.video.yx.base.util

import java.io.File

/**
 * File helpers for the release screens.
 */
class FileUtil {
    companion object {
        /** Deletes the file at path; true when it is gone. */
        fun deleteFile(path: String?): Boolean {
            if (path.isNullOrEmpty()) return false
            val file = File(path)
            return !file.exists() || (file.isFile && file.delete())
        }
    }
}
