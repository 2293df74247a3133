/*
 * Declares only a success callback with a non-null string result, and no failure callback is
 * declared.
 */
package com.video.yx.study.view

interface VideoDurationView {
    fun saveVideoDurationSuccess(result: String)
}
