/*
 * Runs the anchor's side of a voice live room: initView reads the StartLiveSuccessInfo extra,
 * watches VoiceLiveViewModel for an "ERR" value, shows the anchor's avatar and name, and connects
 * the seat view (VoiceLiveMiddleView) to the messaging bar (VoiceLiveBottomView). Tapping a seat
 * either sends an up-mic message or opens a bottom popup to lock, remove, mute or unlock that
 * seat. Each seat action edits the shared AudienceViewData, sends a group message through the
 * bottom view, then redraws the middle view. Enter and exit messages from the group fill or free
 * seats. The back key is swallowed, and the "finish_voice_live" event sends an exit message and
 * closes the screen.
 */
package com.video.yx.xb_part.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.video.yx.R
import com.video.yx.trtc.bean.StartLiveSuccessInfo
import com.video.yx.trtc.emnu.MsgType
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.EventHandler.EventHandlerSubscribe
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.inTo
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.ui.customView.VoiceLiveBottomView
import com.video.yx.xb_part.ui.customView.VoiceLiveMiddleView
import com.xb.ql_education.viewModel.VoiceLiveViewModel
import com.yizhipin.base.ext.setVisible
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 类说明：直播类
 */
class VoiceLiveActivity : BaseActivityXb(){

    /**
     * start puts liveInfo in the intent under LIVE_INFO, and initView reads it back under the same
     * key.
     */
    companion object {

        @JvmStatic
        fun start(context: Context, liveInfo: StartLiveSuccessInfo) =
                context.startActivityByClass(VoiceLiveActivity::class.java, LIVE_INFO to liveInfo)

        /**
         * This is a var, but start and initView must see the same value, or the extra is not found
         * and the cast in initView throws.
         */
        var LIVE_INFO = "live_info"
    }

    /**
     * Both lateinit fields are set in initView, and the popups rely on them, so no seat action may
     * run before initView.
     */
    lateinit var voiceLiveViewModel: VoiceLiveViewModel
    lateinit var liveInfo: StartLiveSuccessInfo

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_live_activity
    }

    override fun initView() {
        // The cast is to a non-null type, so it throws if the activity was launched without this
        // extra.
        liveInfo = intent.getSerializableExtra(LIVE_INFO) as StartLiveSuccessInfo
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        voiceLiveViewModel = getViewModel(VoiceLiveViewModel::class.java)

        // Only the exact string "ERR" reacts here, with a toast and finish(); any other value is
        // ignored.
        voiceLiveViewModel.liveData.observe(this, Observer {
            if (it == "ERR") {
                toast(this, "错误")
                finish()
            }
        })

        voiceLiveViewModel.initViewModel()
        inTo(findViewById<CircleImageView>(R.id.anchorAvatar), AccountUtils.getUserPhoto1())
        findViewById<TextView>(R.id.anchorName).text = AccountUtils.getUserNickName()

        // Tag 2 sends an up-mic request for that seat's user. Tag -1 opens the unlock menu for a
        // locked seat and the operation menu otherwise. Any other tag does nothing.
        findViewById<VoiceLiveMiddleView>(R.id.middleView).setOnEventListener {
            if (it.tag == 2) {
                findViewById<VoiceLiveBottomView>(R.id.bottomView).sendMsg(MsgType.ENUM_SECOND_ANCHOR.value, "上麦,成为主播", user = it.user)
            } else if (it.tag == -1) {
                if (it.isLockMic) {
                    showUnLockPopWindow(it)
                } else {
                    showSecondAnchorOperationPopWindow(it)
                }
            }
        }

        findViewById<VoiceLiveBottomView>(R.id.bottomView).run {
            setGroupId(liveInfo.obj.groupId)
            setUpgradeLevel(liveInfo.obj.upgradeLevel)
        }


        // An entering user gets a seat only while isSecondAnchorIsFull() is false, a leaving
        // user's seat is freed, and other message types are ignored.
        findViewById<VoiceLiveBottomView>(R.id.bottomView).setOnGroupEventListener {
            when (it.liveMsgType) {
                MsgType.ENUM_ENTER_LIVE_ROOM.value -> {
                    if (!findViewById<VoiceLiveMiddleView>(R.id.middleView).isSecondAnchorIsFull()) {
                        findViewById<VoiceLiveMiddleView>(R.id.middleView).onUserIn(it.user)
                    }
                }
                MsgType.ENUM_EXIT_LIVE_ROOM.value -> {
                    findViewById<VoiceLiveMiddleView>(R.id.middleView).onUserLeave(it.user)
                }
            }

        }
    }


    private fun showSecondAnchorOperationPopWindow(audience: VoiceLiveMiddleView.AudienceViewData) {
        val show = View.inflate(this, R.layout.popwindow_show_anchor_operation, null)
        show.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom))
        val popWindow = PopupWindow(show, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popWindow.isOutsideTouchable = true
        // The content view only serves as the anchor for showAtLocation at the bottom of the
        // screen.
        val parent = window.decorView.findViewById<View>(android.R.id.content)

        /*查看资料*/
        show.findViewById<FrameLayout>(R.id.info).setOnClickListener {
            popWindow.dismiss()
        }
        /*闭麦*/
        show.findViewById<FrameLayout>(R.id.closeMic).setOnClickListener {
            voiceLiveViewModel.setRemoteUserVolume(audience.user.userId)
            popWindow.dismiss()
        }
        /*锁麦*/
        show.findViewById<FrameLayout>(R.id.lockMic).setOnClickListener {
            // The seat's position goes into the user's mic number and the nickname is cleared
            // before sending. The text uses pos + 1, so seat 0 reads "1 号麦锁麦". With isLockMic set,
            // the next tap on this seat opens showUnLockPopWindow.
            audience.user.setMicNum(audience.pos)
            audience.user.nickname = ""
            findViewById<VoiceLiveBottomView>(R.id.bottomView).sendMsg(MsgType.ENUM_LOCK_MIC.value, "${audience.pos + 1} 号麦锁麦", user = audience.user)
            audience.isLockMic = true
            findViewById<VoiceLiveMiddleView>(R.id.middleView).refreshView()
            popWindow.dismiss()
        }
        /*移除麦位*/
        show.findViewById<FrameLayout>(R.id.moveMic).setOnClickListener {
            // The seat is marked empty before the refresh, so the view redraws it as free, and the
            // ENUM_MOVE_MIC message tells the group which seat was cleared.
            audience.isEmpty = true
            audience.user.setMicNum(audience.pos)
            audience.user.nickname = ""
            findViewById<VoiceLiveBottomView>(R.id.bottomView).sendMsg(MsgType.ENUM_MOVE_MIC.value, "${audience.pos + 1} 号移除麦位", user = audience.user)
            findViewById<VoiceLiveMiddleView>(R.id.middleView).refreshView()
            popWindow.dismiss()
        }

        /*取消*/
        show.findViewById<FrameLayout>(R.id.cancel).setOnClickListener {
            popWindow.dismiss()
        }

        // An empty seat has no one to remove or mute, so those options are hidden and the info
        // label switches to an invite text. The info button only closes the popup either way.
        show.findViewById<FrameLayout>(R.id.moveMic).setVisible(!audience.isEmpty)
        show.findViewById<FrameLayout>(R.id.closeMic).setVisible(!audience.isEmpty)
        if (audience.isEmpty) {
            val layout = show.findViewById<FrameLayout>(R.id.info)
            layout.findViewById<TextView>(R.id.infoOrInvite).text = "邀请上麦"
        }

        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 解锁麦位的菜单选项
     */
    private fun showUnLockPopWindow(audience: VoiceLiveMiddleView.AudienceViewData) {
        val show = View.inflate(this, R.layout.popwindow_show_unlock, null)
        show.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom))
        val popWindow = PopupWindow(show, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popWindow.isOutsideTouchable = true

        /*取消*/
        show.findViewById<FrameLayout>(R.id.cancel).setOnClickListener {
            popWindow.dismiss()
        }
        show.findViewById<FrameLayout>(R.id.unLockMic).setOnClickListener {
            // Unlocking sends ENUM_UN_LOCK with the same pos + 1 numbering, then lets emptyByPos
            // reset the seat rather than clearing isLockMic here.
            audience.user.setMicNum(audience.pos)
            audience.user.nickname = ""
            findViewById<VoiceLiveBottomView>(R.id.bottomView).sendMsg(MsgType.ENUM_UN_LOCK.value, "${audience.pos + 1}号麦解锁", user = audience.user)
            findViewById<VoiceLiveMiddleView>(R.id.middleView).emptyByPos(audience.pos)
            popWindow.dismiss()
        }

        val parent = window.decorView.findViewById<View>(android.R.id.content)
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Reached through the "finish_voice_live" tag, and data is not used. The exit message goes out
     * before finish(), while the bottom view still belongs to a live activity.
     */
    @EventHandlerSubscribe(tag = "finish_voice_live")
    fun finishThisActivity(data: String) {
        findViewById<VoiceLiveBottomView>(R.id.bottomView).sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.value, "直播结束")

        finish()
    }

    /**
     * super is not called, so Back only shows a toast and the room stays open.
     */
    override fun onBackPressed() {
        toast(this, "请点击右下角结束直播")
    }

}
