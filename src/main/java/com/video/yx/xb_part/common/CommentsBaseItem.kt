/*
 * Holds one comment record as an immutable value of 25 fields, every one a non-null String, so
 * generated equality and copy compare and carry all of them.
 */
package com.video.yx.xb_part.common

/**
 * Counts and flags such as givelikeNum and tfRoot are text, so callers convert them before
 * arithmetic or boolean checks.
 */
data class CommentsBaseItem(
    val beCommentsId: String,
    val beCommentsUserId: String,
    val beCommentsUserNickname: String,
    val beCommentsUserPhoto: String,
    val childCommentsCount: String,
    val commentsContent: String,
    val commentsUserId: String,
    val commentsUserNickname: String,
    val commentsUserPhoto: String,
    val createBy: String,
    val createDateteime: String,
    val delFlag: String,
    val givelikeNum: String,
    val id: String,
    val parentCommentId: String,
    val replyNum: String,
    val showTime: String,
    val tfAuthorComments: String,
    val tfAuthorLike: String,
    val tfGiveLike: String,
    val tfRoot: String,
    val updateBy: String,
    val updateDatetime: String,
    val videoId: String,
    val videoIconUrl: String
)
