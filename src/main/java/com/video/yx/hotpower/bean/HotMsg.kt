/*
 * Model for one entry from getCheerMessage, ordered by sort.
 */
package com.video.yx.hotpower.bean

data class HotMsg(
    val content: String,
    val createBy: String,
    val id: String,
    val sort: Int
)
