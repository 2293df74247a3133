package com.video.yx.study.view

import com.video.yx.bean.TeacherInfoBean

/**
 * The teacher info may be null even when the success callback fires.
 */
interface TeacherInfoView {
    fun getTeacherInfoSuccess(result: TeacherInfoBean?)
    fun getTeacherInfoErro(message: String?)
}
