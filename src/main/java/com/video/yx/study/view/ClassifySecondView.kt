/*
 * Teacher creation and classification loading report separately, and the classification list and
 * every error message may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.StudyClassifyTwoBean

interface ClassifySecondView {
    fun createTeacherSuccess()
    fun createTeacherErro(message: String?)
    fun getClassifyErro(message: String?)
    fun getClassifySuccess(result: MutableList<StudyClassifyTwoBean>?)
}
