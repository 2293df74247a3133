/*
 * A success always carries a non-null BuyLesson list, and only the error message may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.BuyLesson

/**
 * Same shape as BuyLessonsView.
 */
interface TeacherOrderView {
    fun getLessonListSuccess(result: List<BuyLesson>)
    fun error(message: String?)
}
