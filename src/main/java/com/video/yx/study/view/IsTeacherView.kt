/*
 * The teacher check fails without any message, and the cipher check declares no error callback.
 */
package com.video.yx.study.view

import com.video.yx.bean.IsCipherBean

interface IsTeacherView {
    fun getIsTeacherSuccess(message: String)
    fun getIsTeacherErro()
    fun isCipherSuccess(result: IsCipherBean)
}
