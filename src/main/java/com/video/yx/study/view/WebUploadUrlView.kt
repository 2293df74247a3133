package com.video.yx.study.view

/**
 * The upload URL arrives as a nullable string, and the error message is nullable too.
 */
interface WebUploadUrlView {
    fun getWebUploadUrlSuccess(message: String?)
    fun getWebUploadUrlErro(message: String?)
}
