package com.video.yx.study.view

import com.video.yx.bean.EvaluateListBean

/**
 * The evaluation list and teacher info each report their own error; the error messages may be null.
 */
interface EvaluateView {
    fun getEvaluateListSuccess(result: List<EvaluateListBean>)
    fun getTeacherInfoSuccess(result: String)
    fun getEvaluateListErro(message: String?)
    fun getTeacherInfoErro( message: String?)
}
