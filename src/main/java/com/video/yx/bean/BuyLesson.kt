/*
 * Immutable record of a purchased lesson; payDatetime is a Long, while createDatetime is kept as a
 * String.
 */
package com.video.yx.bean

data class BuyLesson(val createDatetime: String,
                     val id: String,
                     val lessonId: String,
                     val lessonName: String,
                     val lessonPhoto: String,
                     val orderNo: String,
                     val payDatetime: Long)
