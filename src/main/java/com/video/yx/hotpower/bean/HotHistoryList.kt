/*
 * Response models for cheer history, in which each item groups CheerRecord entries under a
 * dataTime string. Fields typed Any, such as consumePeas, putInTime, tfPushFinish and tfStopLive,
 * hold whatever value deserialization produces.
 */
package com.video.yx.hotpower.bean

/**
 * getHistoryList declares a List of items, not this subclass.
 */
class HotHistoryList : ArrayList<HotHistoryList.HotHistoryListItem>(){
    data class HotHistoryListItem(
        val cheerRecordList: List<CheerRecord>,
        val dataTime: String
    ) {
        /**
         * Readers must check the Any fields' types before casting them.
         */
        data class CheerRecord(
            val cheerUserId: String,
            val consumePeas: Any,
            val dataId: String,
            val discountNum: Int,
            val fansNum: Int,
            val giveNum: Int,
            val id: String,
            val inLivePeopleNum: Int,
            val messageContent: String,
            val peopleNumber: Int,
            val price: Int,
            val pushTask: String,
            val putInPeopleNumber: Int,
            val putInTime: Any,
            val receiverUserId: String,
            val tfPushFinish: Any,
            val tfStopLive: Any,
            val type: Int,
            val videoImgUrl: String,
            val videoName: String,
            val nickName: String
        )
    }
}
