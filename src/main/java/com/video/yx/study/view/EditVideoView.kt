/*
 * Editing yields a StudyAddVideoBean and adding yields nothing, and both report failure through
 * addVideoErro.
 */
package com.video.yx.study.view

import com.video.yx.bean.StudyAddVideoBean

interface EditVideoView {
    fun editVideoSuccess(result: StudyAddVideoBean)
    fun addVideoSuccess()
    fun addVideoErro(message: String?)
}
