/*
 * Live room list callbacks, in which both the list and the error message may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.LiveRoomBean

interface LiveListView {
    fun getLessonSuccess(result: MutableList<LiveRoomBean>?)
    fun getLessonErro(message: String?)
}
