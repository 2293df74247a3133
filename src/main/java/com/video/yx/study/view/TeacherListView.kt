/*
 * Teacher list loading and getisTeacher report errors separately, and the getisTeacher result
 * arrives as a string that may be null rather than as a bean.
 */
package com.video.yx.study.view

import com.video.yx.bean.TeacherBean

interface TeacherListView {
    fun getTeacherSuccess(result: MutableList<TeacherBean>?)
    fun getTeacherErro(message: String?)
    fun getisTeacherSuccess(result: String?)
    fun getisTeacherErro(message: String?)
}
