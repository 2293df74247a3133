/*
 * Audience-side bottom bar that builds its sender profile from the signed-in account. It announces
 * entering and leaving the room through the inherited sendMsg.
 */
package com.video.yx.xb_part.ui.customView

import android.content.Context
import android.util.AttributeSet
import com.video.yx.newlive.util.LKAppUtil
import com.video.yx.trtc.bean.ChatMesInfo
import com.video.yx.trtc.emnu.MsgType
import com.video.yx.util.AccountUtils

class VoiceWatchBottomView :VoiceLiveBottomView {
    val logTag = "VoiceWatchBottomView_"
    constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet)
    constructor(context: Context):this(context,null)

    override fun getUserBean(): ChatMesInfo.UserBean {
        val bean = ChatMesInfo.UserBean()
        bean.nickname = AccountUtils.getUserNickName()
        bean.avatarUrlString = AccountUtils.getUserPhotoString()
        bean.userId = AccountUtils.getUerId()
        // Sex is 0 when the stored value is null, empty or "0", otherwise 1.
        bean.sex = if(AccountUtils.getSex().isNullOrEmpty() || "0" == AccountUtils.getSex()) 0 else 1
        bean.isAnchor = 0
        bean.audienceLevel = AccountUtils.getUserExpLevel().toInt()
        // giftSenderGrade is set only when the stored grade passes isNumeric, so any other value
        // leaves the bean's default.
        AccountUtils.getUserMoneyGrade().let {
            if(LKAppUtil.getInstance().isNumeric(it)){
                bean.giftSenderGrade = it.toInt()
            }
        }
        bean.isAttention = 0
        bean.isRoomAdmin = 0
        bean.isSuperRoomAdmin = 0
        bean.upgradeLevel = 0
        return bean
    }

    fun enterRoom(nickName: String){
        sendMsg(MsgType.ENUM_ENTER_LIVE_ROOM.value,"进入直播间")
    }

    /**
     * The leave-room message is sent after the superclass detach handling, whenever the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.value,"离开直播间")
    }


}
