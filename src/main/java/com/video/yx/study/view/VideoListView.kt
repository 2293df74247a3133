/*
 * Gathers callbacks for six actions: lesson loading, video deletion, video URL, isBuyLessons,
 * buyLessons and joinGroup. Every action except deletion has its own error callback whose message
 * may be null, and the video URL arrives as a non-null string.
 */
package com.video.yx.study.view

import com.video.yx.bean.StudyAddVideoBean

interface VideoListView {
    fun getLessonErro(message: String?)
    fun getLessonSuccess(result: MutableList<StudyAddVideoBean>?)
    fun deleteVideoSuccess()
    fun getVideoUrlSuccess(message: String)
    fun getVideoUrlErro(message: String?)
    fun isBuyLessonsSuccess(message: String)
    fun isBuyLessonsErro(message: String?)
    fun buyLessonsSuccess()
    fun buyLessonsErro(message: String?)
    fun joinGroupSuccess()
    fun joinGroupErro(message: String?)
}
