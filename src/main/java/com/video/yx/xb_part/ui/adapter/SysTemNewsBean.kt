/*
 * Data for one system-message row: text, time string, unread count.
 */
package com.video.yx.xb_part.ui.adapter

data class SysTemNewsBean(
    val content: String,
    val timeStampe: String,
    var unreadSytemCount: Int
)
