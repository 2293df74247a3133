/*
 * Holds one lesson order's details as an immutable value, with money amounts kept as strings,
 * timestamps as longs and status or type codes as ints.
 */
package com.video.yx.bean

/**
 * Every property is a non-null val with no default, so constructing it requires all 24 values;
 * equals, hashCode and copy compare or copy every one of them.
 */
data class LessonOrderDetail(
    val chapterName: String,
    val comments: String,
    val createDatetime: Long,
    val cutMoney: String,
    val id: String,
    val lessonChapterId: String,
    val lessonId: String,
    val lessonName: String,
    val lessonPhoto: String,
    val orderMoney: String,
    val orderNo: String,
    val orderNum: Int,
    val orderStatus: Int,
    val orderType: Int,
    val payDatetime: Long,
    val payType: Int,
    val realMoney: String,
    val teacherName: String,
    val teacherNickName: String,
    val teacherUserNo: String,
    val tfBuyAll: Int,
    val userId: String,
    val tfScore: String,
    val userNickname: String
)
