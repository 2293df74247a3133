/*
 * Declares only a success callback, so no failure can be reported through this interface.
 */
package com.video.yx.study.view

import com.video.yx.bean.LessonDetailBean

interface LessonDetatilView {
    fun getLessonSuccess(result: LessonDetailBean)
}
