/*
 * Both the submission result and the error message arrive as non-null strings.
 */
package com.video.yx.study.view

/**
 * Comment submission callbacks.
 */
interface LessonCommentView {
    fun submitComment(result: String)
    fun erro(message: String)
}
