package com.video.yx.study.view

import com.video.yx.bean.BuyLesson

/**
 * Same shape as BuyLessonsView; the lesson list may be null on success.
 */
interface TeacherOrderView {
    fun getLessonListSuccess(result: MutableList<BuyLesson>?)
    fun error(message: String?)
}
