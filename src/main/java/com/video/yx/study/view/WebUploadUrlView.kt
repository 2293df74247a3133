package com.video.yx.study.view

/**
 * The upload URL arrives as a string; the error message may be null.
 */
interface WebUploadUrlView {
    fun getWebUploadUrlSuccess(message: String)
    fun getWebUploadUrlErro(message: String?)
}
