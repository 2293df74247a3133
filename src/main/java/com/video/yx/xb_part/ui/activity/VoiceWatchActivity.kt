/*
 * Audience screen for a voice live room. It reads a group id from its launch intent, passes it to
 * the bottom view together with the user's nickname to enter the room, and then turns each group
 * message into a seat update on the middle view. Messages that name the current user also call the
 * view model's switchRole. An "ERR" value from the view model closes the screen, and leaving the
 * room always goes through a confirmation dialog.
 */
package com.video.yx.xb_part.ui.activity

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

/**
 * 声音直播-观众
 */
class VoiceWatchActivity : BaseActivityXb() {

    /**
     * Stays empty until initView reads the intent extra stored under GROUP_ID.
     */
    var groupId = ""

    lateinit var viewModel: VoiceWatchViewModel

    companion object {
        /**
         * start writes the group id under this key and initView reads it back, so both must use
         * the same value.
         */
        var GROUP_ID = "group_id"
        @JvmStatic
        fun start(context: Context, groupId:String) {
            startActivityByClass(context, VoiceWatchActivity::class.java,
                Pair(GROUP_ID, groupId)
            )
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_voice_watch_activity
    }

    override fun initView() {
        groupId = intent.getStringExtra(GROUP_ID)
        viewModel = getViewModel(VoiceWatchViewModel::class.java)
        // Only the value "ERR" is handled: it shows a toast and finishes the activity. Every other
        // value is ignored.
        viewModel.liveData.observe(this, Observer {
            if(it=="ERR"){
                toast(this,"错误")
                finish()
            }
        })
        viewModel.initViewModel()
        findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).setOnEventListener{
            toast(this,"我还不知道咋整")
        }
        //进入房间
        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).setGroupId(groupId)
        // setGroupId runs on the same view before enterRoom.
        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).enterRoom(AccountUtils.getUserNickName())
        findViewById<VoiceWatchBottomView>(R.id.bottomViewInWatch).setOnGroupEventListener{
            // Each branch compares liveMsgType with one MsgType value. A message type that no
            // branch lists does nothing.
            when {
                it.liveMsgType == MsgType.ENUM_SECOND_ANCHOR.value -> {
                    // On devices below API 23 this message changes neither the seat nor the role.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).setSecondAnchorByMicNum(it.user)
                        // If the new second anchor is this user, switchRole is passed false. The
                        // lock and move branches pass true when this user is named.
                        if(it.user.userId == AccountUtils.getUerId()){
                            viewModel.switchRole(false)
                        }
                    }
                }
                it.liveMsgType == MsgType.ENUM_SECOND_ANCHOR_LEAVE.value ->{
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).onUserLeave(it.user)
                }
                it.liveMsgType == MsgType.ENUM_LOCK_MIC.value -> {
                    if(it.user.userId == AccountUtils.getUerId()){
                    viewModel.switchRole(true)
                }
                    // The seat to lock is taken from the micNum of the message's user.
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).lockByPos(it.user.micNum)
                }
                it.liveMsgType == MsgType.ENUM_MOVE_MIC.value ->{
                    if(it.user.userId == AccountUtils.getUerId()){
                        viewModel.switchRole(true)
                    }
                    // After a move, the user's former seat is shown as empty.
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).emptyByPos(it.user.micNum)
                }
                it.liveMsgType == MsgType.ENUM_UN_LOCK.value ->{
                    // Unlocking a seat empties it in the same way as a move.
                    findViewById<VoiceWatchMiddleView>(R.id.middleViewInWatch).emptyByPos(it.user.micNum)
                }
                it.liveMsgType == MsgType.ENUM_EXIT_LIVE_ROOM.value -> {
                    // The room has ended, but the user may cancel and stay on the screen.
                    AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("直播结束，是否退出直播间？")
                        .setPositiveButton("退出"){dialogInterface,_->
                            finish()
                            dialogInterface.dismiss()
                        }
                        .setNegativeButton("取消"){dialogInterface,_->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()
                }
            }
        }
    }


    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("确认退出直播间？")
            .setPositiveButton("退出"){dialogInterface,_->
                launch {
                    // The dialog is dismissed and the activity finished only after the 1000 ms
                    // delay.
                    delay(1000)
                    dialogInterface.dismiss()
                    finish()
                }
            }
            .setNegativeButton("取消"){dialogInterface,_->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }
}
