/*
 * Lesson loading and lesson deletion report errors separately, and the lesson list and both
 * messages may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.LessonsBean

interface HighQualityView {
    fun deleteLessonSuccess()
    fun getLessonSuccess(result: List<LessonsBean>?)
    fun getLessonErro(message: String?)
    fun deleteLessonErro(message: String?)
}
