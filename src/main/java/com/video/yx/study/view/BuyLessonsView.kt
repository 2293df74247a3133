package com.video.yx.study.view

import com.video.yx.bean.BuyLesson

/**
 * Purchased lesson list callbacks; the list itself may be null, so check before use.
 */
interface BuyLessonsView {
    fun getLessonListSuccess(result: MutableList<BuyLesson>?)
    fun error( message:String?)
}
