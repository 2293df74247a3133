package com.example.avproject.ui.activity

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.video.yx.R
import com.video.yx.im.activity.ChatHomeActivity
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.http.NetworkModelXB
import kotlinx.coroutines.launch

/**
 * 消息中心：粉丝、赞、评论三个入口和各自的未读数。进入某一项时先把该类消息标为已读（readMessage），
 * 回到本页时重新获取未读数。
 */
class MyMessageActivity : BaseActivityXb() {

    override fun getLayoutId(): Int = R.layout.activity_my_message

    override fun initView() {
        findViewById<TextView>(R.id.toolbarTittle).text = getString(R.string.str_my_message)
        findViewById<FrameLayout>(R.id.toolbarBackIcon).setOnClickListener { finish() }
        showCount(R.id.fansCount, intent.getIntExtra(FANS_COUNT, 0))
        showCount(R.id.zanCount, intent.getIntExtra(ZAN_COUNT, 0))
        showCount(R.id.commentsCount, intent.getIntExtra(CALL_ME_COUNT, 0))

        findViewById<View>(R.id.fansLayout).setOnClickListener {
            read(TYPE_FANS)
            FansActivity.start(this)
        }
        findViewById<View>(R.id.zanLayout).setOnClickListener {
            read(TYPE_LIKE)
            ZanActivity.start(this)
        }
        findViewById<View>(R.id.commentsLayout).setOnClickListener {
            read(TYPE_COMMENT)
            startActivityByClass(CommentsActivity::class.java)
        }
        // 聊天：会话、好友、群
        findViewById<View>(R.id.chatLayout).setOnClickListener {
            startActivityByClass(ChatHomeActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        launch(exceptionHandler) {
            val item = NetworkModelXB.instance.getUnreadMessageCount()
            if (item.isSuccess) {
                showCount(R.id.fansCount, item.obj.fansNum.toIntOrNull() ?: 0)
                showCount(R.id.zanCount, item.obj.likeNum.toIntOrNull() ?: 0)
                showCount(R.id.commentsCount, (item.obj.commentNum.toIntOrNull() ?: 0) + (item.obj.callMeNum.toIntOrNull() ?: 0))
            }
        }
    }

    /** 把 type 这一类消息标为已读 */
    private fun read(type: String) {
        launch(exceptionHandler) {
            NetworkModelXB.instance.readMessage(hashMapOf("type" to type))
        }
    }

    private fun showCount(id: Int, count: Int) {
        findViewById<TextView>(id).apply {
            text = if (count > 99) "99+" else count.toString()
            visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        const val FANS_COUNT = "fans_count"
        const val ZAN_COUNT = "zan_count"
        const val CALL_ME_COUNT = "call_me_count"

        /** readMessage 的消息类型 */
        const val TYPE_LIKE = "1"
        const val TYPE_FANS = "2"
        const val TYPE_COMMENT = "3"

        @JvmStatic
        fun start(context: Context, fansCount: Int, zanCount: Int, callMeCount: Int) =
            context.startActivityByClass(MyMessageActivity::class.java,
                FANS_COUNT to fansCount, ZAN_COUNT to zanCount, CALL_ME_COUNT to callMeCount)
    }
}
