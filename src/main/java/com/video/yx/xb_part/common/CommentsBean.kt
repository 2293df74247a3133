/*
 * Wraps a list of comment records in a BaseNetBean subtype.
 */
package com.video.yx.xb_part.common

/**
 * Generated equality compares obj only, never inherited fields.
 */
data class CommentsBean(val obj:ArrayList<CommentsBaseItem>):BaseNetBean()
