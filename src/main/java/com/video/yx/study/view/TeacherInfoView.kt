package com.video.yx.study.view

import com.video.yx.bean.TeacherInfoBean

/**
 * Teacher info callbacks; the error message may be null.
 */
interface TeacherInfoView {
    fun getTeacherInfoSuccess(result: TeacherInfoBean)
    fun getTeacherInfoErro(message: String?)
}
