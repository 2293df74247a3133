/*
 * Shows the bottom bar of a voice live room: a group chat list, a message input dialog, a timed
 * "light the room" button and a close-room popup. The view registers itself with the ChatManager
 * singleton when it is built. Incoming group messages are filtered by group id and passed to
 * chatEvent before being added to msgList. setGroupId must run before sendMsg, because it sets the
 * lateinit conversation that sending uses. Coroutines are launched on the main thread under job,
 * which onDetachedFromWindow cancels along with the message listener.
 */
package com.video.yx.xb_part.ui.customView

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.uikit.common.IUIKitCallBack
import com.video.yx.R
import com.video.yx.newlive.util.LKAppUtil
import com.video.yx.newlive.weight.AlphaListView
import com.video.yx.newlive.weight.CommentDailog
import com.video.yx.trtc.adapter.LiveMsgNewAdapter
import com.video.yx.trtc.bean.ChatMesInfo
import com.video.yx.trtc.bean.PKMessage
import com.video.yx.trtc.chat.ChatManager
import com.video.yx.trtc.emnu.MsgType
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.common.posEventData
import com.video.yx.xb_part.common.toast

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class VoiceLiveBottomView : FrameLayout, ChatManager.OnMessageCallback,
    CoroutineScope {

    constructor(context: Context) : this(context, null)
    /**
     * Property initializers, including chatManager, run after the super call and before this body,
     * so the manager can be used here. initView runs last, once the layout has been inflated into
     * this view.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view = inflate(context, R.layout.view_voice_live_bottom, this)
        chatManager = ChatManager.getInstance()
        chatManager.setMesssageListener(this)
        initView(view)
    }

    open var myGroupId = ""
    var myUpgradeLevel = ""
    lateinit var mGroupConversation: TIMConversation
    val msgList = arrayListOf<ChatMesInfo>()
    private val tag = "VoiceLiveBottomView_"
    val chatManager: ChatManager
    /**
     * Gets every private message and each group message whose groupID matches myGroupId, before
     * that message is shown in the list.
     */
    var chatEvent: ((data: ChatMesInfo) -> Unit)? = null
    val danMuMoney = "10.00"
    var mDialog: CommentDailog? = null
    fun setOnGroupEventListener(userEvent: (data: ChatMesInfo) -> Unit) {
        chatEvent = userEvent
    }

    /**
     * Also passes the conversation to chatManager. Until this is called, myGroupId is empty and
     * mGroupConversation is not set, so sendMsg would fail.
     */
    fun setGroupId(id: String) {
        myGroupId = id
        mGroupConversation = TIMManager.getInstance()
            .getConversation(TIMConversationType.Group, myGroupId)
        chatManager.setGroupConversation(mGroupConversation)
    }

    fun setUpgradeLevel(level: String) {
        myUpgradeLevel = level
    }

    lateinit var msgAdapter: LiveMsgNewAdapter
    var tvAllEnterRoom: TextView? = null


    open fun initView(rootView: View) {
        rootView.findViewById<ImageView>(R.id.closeLiveButton).setOnClickListener {
            val inflate =
                View.inflate(context, R.layout.view_close_live, null)
            inflate.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_bottom
                )
            )
            // Full width and wrap-content height. It is shown at the bottom of the parent of
            // rootView, which the cast assumes is a ViewGroup.
            val window = PopupWindow(
                inflate
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.isOutsideTouchable = true
            inflate.findViewById<FrameLayout>(R.id.closeLiveLayout).setOnClickListener {
                // Only the confirm area posts this event; both buttons close the popup.
                posEventData("finish_voice_live", "")
                window.dismiss()

            }
            inflate.findViewById<FrameLayout>(R.id.cancel).setOnClickListener {
                window.dismiss()
            }


            window.showAtLocation(rootView.parent as ViewGroup, Gravity.BOTTOM, 0, 0)
        }

        // The cast needs the view to be created with an AppCompatActivity context. The adapter
        // keeps msgList, so later changes reach it through notifyDataSetChanged.
        msgAdapter = LiveMsgNewAdapter(context as AppCompatActivity, msgList)
        rootView.findViewById<AlphaListView>(R.id.msgRecyclerView).adapter = msgAdapter
        rootView.findViewById<AlphaListView>(R.id.msgRecyclerView).isVerticalFadingEdgeEnabled =
            true
        rootView.findViewById<AlphaListView>(R.id.msgRecyclerView).fadingEdgeLength = 130
        val view = View.inflate(context, R.layout.fragment_msg_footer, null)
        tvAllEnterRoom = view.findViewById(R.id.tv_all_enter_room)
        // The footer is not selectable; its text view is kept in tvAllEnterRoom.
        rootView.findViewById<AlphaListView>(R.id.msgRecyclerView).addFooterView(view, null, false)

        rootView.findViewById<ImageView>(R.id.sendMsgImage).setOnClickListener {
            showInputMsgDialog()
        }

        rootView.findViewById<ImageView>(R.id.lightRoom).setOnClickListener {
            launch {
                // isLike stays true while the flow counts, so a second tap only shows the
                // remaining time, for example 120 - 45 = 75 seconds.
                if (!isLike) {
                    isLike = true
                    rootView.findViewById<ImageView>(R.id.lightRoom)
                        .setImageResource(R.mipmap.icon_live_love_yes)
                    // Counts up once a second; after 120 seconds the room can be lit again
                    flow {
                        // With seconds at 0, it emits 1 through 120 about one second apart. On the
                        // next pass seconds becomes 121, is reset to 0 and the loop ends.
                        // Cancelling job stops the loop through isActive.
                        while (isActive) {
                            seconds++
                            if (seconds <= 120) {
                                delay(1000)
                                emit(seconds)
                            } else {
                                seconds = 0
                                break
                            }
                        }
                    }
                        .flowOn(Dispatchers.IO)
                        .collect {
                            println("")
                            // This is reached only when 120 is emitted, which ends the lit state
                            // and restores the icon.
                            if (it >= 120) {
                                isLike = false
                                rootView.findViewById<ImageView>(R.id.lightRoom)
                                    .setImageResource(R.mipmap.light_room_sym)
                            }
                        }
                } else {
                    context.toast("${120 - seconds}秒后才能点亮直播间")
                }
            }
        }
        rootView.findViewById<ImageView>(R.id.moreFuncSym).setOnClickListener {
            showMoreFunPopWindow()
        }
    }

    private fun showMoreFunPopWindow() {
        View.inflate(context, R.layout.pop_window_show_more_fun, null).let {

        }
    }

    var job: Job = Job()
    @Volatile
    var isLike = false
    @Volatile
    var seconds = 0
    /**
     * Cancelling job cancels every coroutine launched from this view.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun c2cMessage(msg: ChatMesInfo?) {
        chatEvent?.invoke(msg!!)
    }


    override fun groupMessage(msg: ChatMesInfo?) {
        // A null message, or one from another group, is dropped without notifying chatEvent.
        if (msg != null && msg.groupID == myGroupId) {
            chatEvent?.invoke(msg)
            showMessage(msg)
        }
    }

    override fun pkMessage(pkMsg: PKMessage?) {
    }

    private fun showMessage(chatMesInfo: ChatMesInfo) {
        msgList.add(chatMesInfo)
        // Once a 201st message arrives, the ten oldest are removed, leaving 191. The list stays
        // between 191 and 200 entries after each call.
        if (msgList.size > 200) {
            for (i in 0..9) {
                msgList.removeAt(0)
            }

        }
        msgAdapter.notifyDataSetChanged()
        // Scrolls to the newest message.
        findViewById<AlphaListView>(R.id.msgRecyclerView).setSelection(msgList.size - 1)
    }


    open fun sendMsg(
        msgType: Int,
        content: String,
        cmd: Int = 0,
        user: ChatMesInfo.UserBean? = null
    ) {
        val chatMesInfo = ChatMesInfo()
        chatMesInfo.content = content
        chatMesInfo.groupID = myGroupId
        chatMesInfo.liveMsgType = msgType
        chatMesInfo.cmd = cmd
        // If no sender is passed, the current account's user data is used.
        chatMesInfo.user = if (user == null) getUserBean() else user
        val messageInfo = chatManager.buildLiveMessage(chatMesInfo)
        chatManager.sendGroupMessage(mGroupConversation, messageInfo, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                println("$tag onSuccess  $data")
                // The message appears locally only after the send succeeds; on error it is not
                // added, and a toast shows errMsg or the error code.
                showMessage(chatMesInfo)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                println("$tag onError  $errMsg  $errCode")
                context.toast(errMsg ?: "$errCode")
            }
        })
    }

    open fun getUserBean(): ChatMesInfo.UserBean {
        return ChatMesInfo.UserBean().apply {
            nickname = AccountUtils.getUserNickName()
            avatarUrlString = AccountUtils.getUserPhotoString()

            userId = AccountUtils.getUerId()
            //性别
            sex = when {
                // An empty value or "0" gives 0; any other value gives 1.
                TextUtils.isEmpty(AccountUtils.getSex()) -> 0

                "0" == AccountUtils.getSex() ->
                    0
                else -> 1

            }
            // Every message built here marks its sender as the anchor.
            isAnchor = 1
            audienceLevel = AccountUtils.getUserExpLevel().toInt()
            //贡献值等级 giftSenderGrade
            val userMoneyGrade = AccountUtils.getUserMoneyGrade()
            // If the grade is not numeric, giftSenderGrade keeps the default value of UserBean.
            if (LKAppUtil.getInstance().isNumeric(userMoneyGrade)) {
                giftSenderGrade = userMoneyGrade.toInt()
            }
            // myUpgradeLevel comes from setUpgradeLevel; a non-numeric value, including the
            // initial empty string, gives 0.
            upgradeLevel =
                if (LKAppUtil.getInstance().isNumeric(myUpgradeLevel)) myUpgradeLevel.toInt() else 0
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops this view from getting messages after it leaves the window, and ends any running
        // light-room countdown.
        chatManager.removeMessageListener()
        job.cancel()
    }

    private fun showInputMsgDialog() {
        try {
            // The dialog is created once and reused, so its send callback always calls sendMsg
            // with the normal message type.
            if (mDialog == null)
                mDialog = CommentDailog(context, object : CommentDailog.SendBackListener {
                    override fun sendBack(inputText: String, isVoice: Boolean) {
                        sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.value, inputText)
                    }
                })
            // A dialog that is still attached is removed before show is called again.
            if (mDialog!!.isAdded) {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .remove(mDialog!!).commit()
            }
            mDialog?.let {
                it.huodouNumStr = danMuMoney
                it.show((context as AppCompatActivity).supportFragmentManager, "dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
