/*
 * Plain holder for one lesson's details; as a data class it gets equals, hashCode, toString and
 * copy built from every constructor property.
 */
package com.video.yx.bean

data class LessonDetailBean(
    val audienceCount: Any,
    val beginDatetime: Any,
    val chapterNum: String,
    val id: String,
    val imGroupId: String,
    val lessonAddress: String,
    val lessonIntroduction: String,
    val lessonKindId: String,
    val lessonKindcName: String,
    val lessonName: String,
    val lessonPassword: String,
    val lessonPhoto: String,
    val lessonPrice: String,
    val lessonPriceType: Any,
    val lessonStatus: Int,
    val lessonType: Int,
    val recordId: Any,
    val source: Any,
    val teacherId: String,
    val tfGroup: Int,
    val tfSet: Int,
    val totalMoney: String,
    val userId: String
)
