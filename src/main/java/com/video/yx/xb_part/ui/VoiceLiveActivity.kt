package com.video.yx.xb_part.ui

import android.arch.lifecycle.Observer
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.video.yx.R
import com.video.yx.trtc.bean.StartLiveSuccessInfo
import com.video.yx.trtc.emnu.MsgType.*
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.EventHandler.EventHandlerSubscribe
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.inTo
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.ui.customView.VoiceLiveMiddleView
import com.xb.ql_education.viewModel.VoiceLiveViewModel
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_voice_live_activity.*

class VoiceLiveActivity : BaseActivityXb() {

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_live_activity
    }

    lateinit var voiceLiveViewModel: VoiceLiveViewModel
    lateinit var liveInfo: StartLiveSuccessInfo


    override fun initView() {
        // Requires the extra put by start(); if it is missing or of another type the cast throws,
        // so open this screen only through start().
        liveInfo = intent.getSerializableExtra(LIVE_INFO) as StartLiveSuccessInfo

        val option = View.SYSTEM_UI_FLAG_VISIBLE

        val decorView = window.decorView
        decorView.systemUiVisibility = option



        voiceLiveViewModel = getViewModel(VoiceLiveViewModel::class.java)
        voiceLiveViewModel.liveData.observe(this, Observer {
            // Only "ERR" is acted on: it shows a toast and closes the screen. Other values are
            // ignored.
            if (it == "ERR") {
                toast("错误")
                this@VoiceLiveActivity.finish()
            }
        })
        voiceLiveViewModel.initViewModel()







        anchorAvatar.inTo(AccountUtils.getUserPhoto1())
        anchorName.text = AccountUtils.getUserNickName()
        middleView.setOnEventListener {
            // Tag -1 opens a popup: the unlock menu for a locked seat, otherwise the operation
            // menu. Tag 2 broadcasts the seat's user with the on-mic message. Other tags do
            // nothing.
            when (it.getTag()) {
                -1 -> if (it.isLockMic())
                    showUnLockPopWindow(it)
                else
                    showSecondAnchorOperationPopWindow(it)
                2 -> bottomView.sendMsg(
                    ENUM_SECOND_ANCHOR.value,
                    "上麦,成为主播",
                    user = it.getUser()
                )
            }
        }


        bottomView.setGroupId(liveInfo.obj.groupId)
        bottomView.setUpgradeLevel(liveInfo.obj.upgradeLevel)
        bottomView.setOnGroupEventListener {
            it.apply {
                when (liveMsgType) {
                    ENUM_ENTER_LIVE_ROOM.value -> {
                        // Entering users fill a seat only while one is free; once seats are full
                        // they are not shown.
                        if (!middleView.isSecondAnchorIsFull()) {
                            middleView.onUserIn(it.getUser())
                        }
                    }
                    ENUM_EXIT_LIVE_ROOM.value -> {
                        middleView.onUserLeave(it.getUser())
                    }
                }

            }

        }


    }


    //显示第二主播操作
    private fun showSecondAnchorOperationPopWindow(audienceViewData: VoiceLiveMiddleView.AudienceViewData) {
        val context = this@VoiceLiveActivity

        val view =
            View.inflate(this@VoiceLiveActivity, R.layout.popwindow_show_anchor_operation, null)
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
        val popWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        popWindow.isOutsideTouchable = true

        val v1 = window.decorView.findViewById<View>(android.R.id.content)

        view.findViewById<FrameLayout>(R.id.info).setOnClickListener {
            popWindow.dismiss()
        }
        view.findViewById<FrameLayout>(R.id.closeMic).setOnClickListener {
            voiceLiveViewModel.setRemoteUserVolume(
                audienceViewData.getUser().userId
            )
            popWindow.dismiss()

        }
        view.findViewById<FrameLayout>(R.id.lockMic).setOnClickListener {
            // The user sent carries the seat index in micNum and a blank nickname. The text uses
            // the 1-based seat, e.g. pos 0 gives "1 号麦锁麦".
            audienceViewData.getUser().setMicNum(audienceViewData.getPos())
            audienceViewData.getUser().setNickname("")
            bottomView.sendMsg(
                ENUM_LOCK_MIC.value,
                "${audienceViewData.getPos() + 1} 号麦锁麦",
                user = audienceViewData.getUser()
            )
            audienceViewData.setLockMic(true)
            middleView.refreshView()

            popWindow.dismiss()
        }
        view.findViewById<FrameLayout>(R.id.moveMic).setOnClickListener {
            // The seat is marked empty before the message and redraw, so the refreshed view shows
            // it vacated.
            audienceViewData.setEmpty(true)
            audienceViewData.getUser().setMicNum(audienceViewData.getPos())
            audienceViewData.getUser().setNickname("")
            bottomView.sendMsg(
                ENUM_MOVE_MIC.value,
                "${audienceViewData.getPos() + 1} 号移除麦位",
                user = audienceViewData.getUser()
            )
            middleView.refreshView()

            popWindow.dismiss()
        }
        view.findViewById<FrameLayout>(R.id.cancel).setOnClickListener {
            popWindow.dismiss()
        }
        // Move and close apply only to an occupied seat; for an empty seat the info entry is
        // relabelled as an invite.
        view.findViewById<FrameLayout>(R.id.moveMic).setVisible(!audienceViewData.isEmpty())
        view.findViewById<FrameLayout>(R.id.closeMic).setVisible(!audienceViewData.isEmpty())

        if (audienceViewData.isEmpty())
            view.findViewById<FrameLayout>(R.id.info).findViewById<TextView>(R.id.infoOrInvite).apply {
                text = "邀请上麦"
            }








        // Shown full width at the bottom of the activity's content view.
        popWindow.showAtLocation(v1, Gravity.BOTTOM, 0, 0)
    }

    private fun showUnLockPopWindow(audienceViewData: VoiceLiveMiddleView.AudienceViewData) {
        val context = this@VoiceLiveActivity
        val view = View.inflate(this@VoiceLiveActivity, R.layout.popwindow_show_unlock, null)
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
        val popWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        popWindow.isOutsideTouchable = true





        view.findViewById<FrameLayout>(R.id.cancel).setOnClickListener {
            popWindow.dismiss()
        }
        view.findViewById<FrameLayout>(R.id.unLockMic).setOnClickListener {
            audienceViewData.getUser().setMicNum(audienceViewData.getPos())
            audienceViewData.getUser().setNickname("")

            bottomView.sendMsg(
                ENUM_UN_LOCK.value,
                "${audienceViewData.getPos() + 1}号麦解锁",
                user = audienceViewData.getUser()
            )
            // Unlock clears the seat by position instead of resetting the lock flag on this
            // AudienceViewData.
            middleView.emptyByPos(audienceViewData.getPos())
            popWindow.dismiss()
        }


        popWindow.showAtLocation(window.decorView.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    @EventHandlerSubscribe(tag = "finish_voice_live")
    fun finishThisActivity(data: String) {
        // The exit message goes out before finish() so the room hears the anchor leave while
        // bottomView still exists.
        bottomView.sendMsg(
            ENUM_EXIT_LIVE_ROOM.value,
            "直播结束"
        )
        finish()
    }

    companion object {
        /**
         * The same key is used by start() to write and initView() to read.
         */
        var LIVE_INFO = "live_info"
        @JvmStatic
        fun start(
            context: Context,
            liveInfo:StartLiveSuccessInfo
        ) {
            context.startActivityByClass(
               VoiceLiveActivity::class.java,
               LIVE_INFO to liveInfo
            )
        }
    }

    // Never calls super, so Back cannot close the screen; the only exit shown is the
    // "finish_voice_live" event handler.
    override fun onBackPressed() {
        toast("请点击右下角结束直播")
    }
}
