package com.video.yx.study.view

import com.video.yx.bean.LessonOrderDetail

/**
 * The order detail may be null even when the success callback fires.
 */
interface LessonOrderDetailView {
    fun getLessonDetailSuccess(result: LessonOrderDetail?)
    fun error(message: String?)
}
