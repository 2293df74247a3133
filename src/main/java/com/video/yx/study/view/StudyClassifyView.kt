/*
 * Generic success and erro callbacks for a StudyClassifyBean list, where both the list and the
 * message may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.StudyClassifyBean

interface StudyClassifyView {
    fun success(result: MutableList<StudyClassifyBean>?)
    fun erro(message: String?)
}
