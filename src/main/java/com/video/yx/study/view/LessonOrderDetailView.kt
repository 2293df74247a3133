package com.video.yx.study.view

import com.video.yx.bean.LessonOrderDetail

/**
 * Order detail callbacks; the error message may be null.
 */
interface LessonOrderDetailView {
    fun getLessonDetailSuccess(result: LessonOrderDetail)
    fun error(message: String?)
}
