/*
 * Classification list callbacks, in which both the result list and the error message may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.StudyClassifyTwoBean

interface ClassifyListView {
    fun getDataSuccess(result: List<StudyClassifyTwoBean>?)
    fun getDataErro(message: String?)
}
