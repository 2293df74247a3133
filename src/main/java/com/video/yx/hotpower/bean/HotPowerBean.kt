/*
 * Carries one record of twenty read-only text and integer fields, with no behaviour beyond what a
 * data class generates.
 */
package com.video.yx.hotpower.bean

/**
 * Every constructor property takes part in equals, hashCode and copy, so two records compare by
 * value.
 */
data class HotPowerBean(
    val cheerUserId: String,
    val consumePeas: Int,
    val dataId: String,
    val discountNum: Int,
    val fansNum: Int,
    val giveNum: Int,
    val id: String,
    val inLivePeopleNum: Int,
    val messageContent: String,
    val peopleNumber: Int,
    val price: Int,
    val pushTask: Int,
    val putInPeopleNumber: Int,
    val putInTime: String,
    val receiverUserId: String,
    val tfPushFinish: Int,
    val tfStopLive: Int,
    val type: Int,
    val videoImgUrl: String,
    val videoName: String
)
