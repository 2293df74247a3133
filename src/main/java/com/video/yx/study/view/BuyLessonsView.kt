package com.video.yx.study.view

import com.video.yx.bean.BuyLesson

/**
 * Purchased lesson list callbacks; the error message may be null.
 */
interface BuyLessonsView {
    fun getLessonListSuccess(result: List<BuyLesson>)
    fun error( message:String?)
}
