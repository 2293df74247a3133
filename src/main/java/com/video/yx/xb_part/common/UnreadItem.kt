package com.video.yx.xb_part.common

/**
 * getUnreadMessage response: the unread counts per kind, each as a number string.
 */
data class UnreadItem(val obj: UnreadCount) : BaseNetBean() {
    data class UnreadCount(
        val likeNum: String,
        val fansNum: String,
        val callMeNum: String,
        val commentNum: String
    )
}
