package com.video.yx.xb_part.ui

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Build

import com.video.yx.R
import com.video.yx.trtc.emnu.MsgType
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.ui.customView.VoiceWatchBottomView
import com.video.yx.xb_part.ui.customView.VoiceWatchMiddleView
import com.video.yx.xb_part.viewmodel.VoiceWatchViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceWatchActivity : BaseActivityXb() {


    lateinit var viewModel: VoiceWatchViewModel

    var groupId: String = ""

    override fun getLayoutId(): Int = R.layout.activity_voice_watch_activity

    override fun initView() {
        // Always read as a non-null String, so it relies on start() having put GROUP_ID in the
        // intent.
        groupId = intent.getStringExtra(GROUP_ID)
        viewModel = getViewModel(VoiceWatchViewModel::class.java)

        // Only the "ERR" value acts: it shows a toast and closes the screen. Any other value is
        // ignored.
        viewModel.getLiveData().observe(this, Observer {
            if (it == "ERR") {
                toast(this@VoiceWatchActivity, "错误")
                this@VoiceWatchActivity.finish()
            }
        })

        viewModel.initViewModel()


        findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).setOnEventListener {
            toast(this@VoiceWatchActivity, "我还不知道咋整")
        }
        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).setGroupId(groupId)
        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).enterRoom(AccountUtils.getUserNickName())

        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).setOnGroupEventListener { msg ->
            when (msg.getLiveMsgType()) {
                // Below API M, a take-mic message is dropped completely, including this user's
                // role switch.
                MsgType.ENUM_SECOND_ANCHOR.value -> {
                    //上麦
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).setSecondAnchorByMicNum(msg.getUser())
                        if (msg.getUser().userId == AccountUtils.getUerId()) {
                            // false is passed only when this user takes a mic. Lock and move pass
                            // true.
                            viewModel.switchRole(false)
                        }
                    }
                }

                // Leaving a mic updates only the seat view and never calls switchRole.
                MsgType.ENUM_SECOND_ANCHOR_LEAVE.value -> {
                    //下麦
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).onUserLeave(msg.getUser())

                }
                MsgType.ENUM_LOCK_MIC.value -> {
                    //锁麦，被锁的是自己时切换角色
                    if (msg.getUser().userId == AccountUtils.getUerId()) {
                        viewModel.switchRole(true)
                    }
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).lockByPos(msg.getUser().micNum)
                }

                MsgType.ENUM_MOVE_MIC.value -> {
                    //移出麦位，被移出的是自己时切换角色
                    if (msg.getUser().userId == AccountUtils.getUerId()) {
                        viewModel.switchRole(true)
                    }
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).emptyByPos(msg.getUser().micNum)
                }

                // Unlocking leaves the seat empty, the same view result as moving a user off it.
                MsgType.ENUM_UN_LOCK.value -> {
                    //解锁麦位
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).emptyByPos(msg.getUser().micNum)
                }

                // Cancel keeps this screen open after the live ends. Only the exit button finishes
                // it.
                MsgType.ENUM_EXIT_LIVE_ROOM.value -> {
                    //直播结束
                    AlertDialog.Builder(this@VoiceWatchActivity)
                            .setTitle("温馨提示")
                            .setMessage("直播结束，是否退出直播间？")
                            .setPositiveButton("退出") { dialog, id ->
                                this@VoiceWatchActivity.finish()
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog, id ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
            }
        }
    }


    /**
     * super is never called, so back only leaves through the dialog's exit button.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this@VoiceWatchActivity)
                .setTitle("温馨提示")
                .setMessage("确认退出直播间？")
                .setPositiveButton("退出") { dialog, id ->
                    launch {
                        // The exit happens one second after the tap, and the dialog is dismissed
                        // at that point.
                        delay(1000)
                        dialog.dismiss()
                        this@VoiceWatchActivity.finish()
                    }
                }
                .setNegativeButton("取消") { dialog, id ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }


    companion object {

        /**
         * start() writes the extra under this key and initView reads it back, so both see the same
         * value.
         */
        var GROUP_ID = "group_id"

        @JvmStatic
        fun start(context: Context, groupId: String) {
            context.startActivityByClass(VoiceWatchActivity::class.java, GROUP_ID to groupId)
        }
    }
}
