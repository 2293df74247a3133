/*
 * Audience-side middle view that fills or locks mic seats in the inherited dataList and then
 * redraws them.
 */
package com.video.yx.xb_part.ui.customView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.video.yx.trtc.bean.ChatMesInfo

class VoiceWatchMiddleView:VoiceLiveMiddleView {
    constructor(context: Context):this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet)

    fun setSecondAnchorByMicNum(user: ChatMesInfo.UserBean){
        // micNum must be a valid index into dataList, and the entry there must be an
        // AudienceViewData.
        val avData = this.dataList[user.micNum] as AudienceViewData
        avData.user = user
        avData.isEmpty = false
        refreshView()
    }

    fun lockByPos(position: Int){
        // Out-of-range positions are ignored.
        if(position < 0 || position >= this.dataList.size){
            return
        }
        val viewData = this.dataList[position] as AudienceViewData
        viewData.isLockMic = true
        // The seat is always marked locked, but it is redrawn only on API 23 and above.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            refreshView()
        }
    }
}
