/*
 * Covers four requests for one lesson: detail, video URL, buyVideo and isBuyLessons, each with its
 * own error callback whose message may be null. The video URL arrives as a LiveBackUrlBean rather
 * than a string.
 */
package com.video.yx.study.view

import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackUrlBean

interface LessonsDetailView {
    fun buyVideoErro(message: String?)
    fun getLessonsDetailSuccess(result: LessonsDetailBean)
    fun getLessonsDetailErro(message: String?)
    fun getVideoUrlSuccess(message: LiveBackUrlBean)
    fun getVideoUrlErro(message:String?)
    fun buyVideoSuccess()
    fun isBuyLessonsSuccess(message: String)
    fun isBuyLessonsErro(message: String?)
}
