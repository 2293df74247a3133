/*
 * Holds one lesson record as strings and integer codes, with lessonPriceType and source typed as
 * Any; being a data class, equality covers all eighteen fields.
 */
package com.video.yx.bean

data class WatchRecordListBean(
    val beginDatetime: String,
    val chapterNum: String,
    val id: String,
    val lessonAddress: String,
    val lessonIntroduction: String,
    val lessonKindId: String,
    val lessonName: String,
    val lessonPassword: String,
    val lessonPhoto: String,
    val lessonPrice: String,
    val lessonPriceType: Any,
    val lessonStatus: Int,
    val lessonType: Int,
    val source: Any,
    val teacherId: String,
    val tfGroup: Int,
    val tfSet: Int,
    val totalMoney: String
)
