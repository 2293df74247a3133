/*
 * Edit and create successes carry non-null messages but share one error callback whose message may
 * be null.
 */
package com.video.yx.study.view

interface CreateLessonsView {
    fun editLessonsSuccess(message: String)
    fun createLessonsSuccess(message: String)
    fun createLessonsErro(message: String?)
}
