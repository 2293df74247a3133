package com.video.yx.study.view

/**
 * Comment submission callbacks; the result text and the error message are both nullable.
 */
interface LessonCommentView {
    fun submitComment(result: String?)
    fun erro(message:String?)
}
