/*
 * A FrameLayout that shows eight seats of a voice room, each as an avatar and a name, and keeps
 * one AudienceViewData per seat in dataList, matched to viewList by index. Seats change through
 * onUserIn, onUserLeave and emptyByPos. Each of these edits the seat data first and then calls
 * refreshView, which redraws every seat from dataList. Avatar taps and seat changes go to the
 * onEvent callback with the affected seat, and its tag is set to -1, 2 or 3, the values of the
 * companion constants.
 */
package com.video.yx.xb_part.ui.customView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.R
import com.video.yx.trtc.bean.ChatMesInfo
import com.video.yx.xb_part.common.inTo
import de.hdodenhof.circleimageview.CircleImageView

open class VoiceLiveMiddleView : FrameLayout {

    val tag = "VoiceLiveMiddleView_"

    /**
     * Set by initView during construction, so it can be read once a constructor has returned.
     */
    lateinit var viewList :List<AudienceViewItem>
    data class AudienceViewItem(val avatar: ImageView, val name: TextView)
    /**
     * Starts empty; initView adds one entry per seat view, so its size matches viewList.
     */
    var dataList = mutableListOf<AudienceViewData>()
    /**
     * When null, taps do nothing and seat changes only update data and views.
     */
    var onEvent:((AudienceViewData)->Unit)?=null
    /**
     * Inflates view_audience into this layout and wires the seats, so every instance, whether
     * built from XML or from code, is ready to use after construction.
     */
    constructor(context: Context, attributeSet: AttributeSet?) :super(context,attributeSet){
        val inflate = View.inflate(context, R.layout.view_audience, this)
        initView(inflate)

    }
    /**
     * Delegates with null attributes, so both paths run the same inflate and initView.
     */
    constructor(context: Context):this(context,null)




    /**
     * Each click listener reads dataList at click time, so it reports whoever holds that seat when
     * tapped, not when the listener was made.
     */
    fun initView(view: View){
        viewList = listOf(
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon0),view.findViewById(R.id.audienceName0)).apply {
                // The tag is reset to -1 before the call, so the listener can tell a tap from a
                // seat change (2 or 3) set earlier.
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[0].tag = -1
                        fun0(dataList[0])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon1),view.findViewById(R.id.audienceName1)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[1].tag = -1
                        fun0(dataList[1])
                    }
                }
            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon2),view.findViewById(R.id.audienceName2)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[2].tag = -1
                        fun0(dataList[2])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon3),view.findViewById(R.id.audienceName3)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[3].tag = -1
                        fun0(dataList[3])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon4),view.findViewById(R.id.audienceName4)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[4].tag = -1
                        fun0(dataList[4])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon5),view.findViewById(R.id.audienceName5)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[5].tag = -1
                        fun0(dataList[5])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon6),view.findViewById(R.id.audienceName6)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[6].tag = -1
                        fun0(dataList[6])
                    }
                }

            },
            AudienceViewItem(view.findViewById<CircleImageView>(R.id.audienceIcon7),view.findViewById(R.id.audienceName7)).apply {
                this.avatar.setOnClickListener {
                    onEvent?.let { fun0 ->
                        dataList[7].tag = -1
                        fun0(dataList[7])
                    }
                }

            },
            )
            // Each seat starts empty and unlocked, with pos equal to its index and a placeholder
            // user whose nickname is the empty-seat label.
            for (index in 0 until viewList.size){
                dataList.add(AudienceViewData(index, ChatMesInfo.UserBean().apply {
                    nickname = "号麦"


                }))
            }
            // Draws all eight seats in their empty state.
            refreshView()


    }
    /**
     * Full means no seat is empty and unlocked. refreshView marks locked seats empty, so a locked
     * seat is not counted as free.
     */
    fun isSecondAnchorIsFull():Boolean{
        dataList.forEach {
            if (it.isEmpty && !it.isLockMic)
                return false
        }

        return true
    }
    /**
     * Only the first seat whose user has the same userId is changed. The user object stays in the
     * seat after leaving, so a second leave for the same userId matches that seat again. No match
     * means no event and no redraw.
     */
    fun onUserLeave(user: ChatMesInfo.UserBean) {
        dataList.forEach {
            if (it.user.userId == user.userId) {
                it.isEmpty = true
                it.user.micNum = it.pos
                it.tag = 3
                onEvent?.let { fun0 ->
                    fun0(it)
                }

                refreshView()
                return
            }
        }

    }
    /**
     * Example: seat 0 locked and seat 1 empty gives the user seat 1 and sets user.micNum to 1.
     */
    fun onUserIn(user: ChatMesInfo.UserBean) {
        var isInsted = false
        dataList.forEach {
            // Only the first empty, unlocked seat takes the user. When no such seat is left, the
            // user is not seated and no event fires.
            if (it.isEmpty && !it.isLockMic && !isInsted) {
                it.isEmpty = false
                it.user = user
                isInsted = true
                it.tag = 2
                user.micNum = it.pos
                onEvent?.let { fun0 ->
                    fun0(it)
                }
                // Runs at most once, because isInsted blocks every later seat.
                refreshView()
            }
        }

    }

    /**
     * Reads dataList by view index, so dataList must hold at least as many entries as viewList.
     */
    fun refreshView(): Unit {
        for (index in 0 until  viewList.size){
            val data = dataList[index]
            if (data.isEmpty){
                // The foreground is only set or cleared on API 23 and up, where View.setForeground
                // exists.
                if (Build.VERSION.SDK_INT >= 23){
                    viewList[index].avatar.foreground = null
                }
                viewList[index].avatar.setImageResource(R.mipmap.voice_live_empty_bg)
                viewList[index].name.text = "号麦"
            }else{
                viewList[index].name.text = data.user.nickname

                if (Build.VERSION.SDK_INT >= 23){
                    viewList[index].avatar.foreground = context.getDrawable(R.mipmap.voice_live_audice_bg)
                }
                inTo(viewList[index].avatar,data.user.avatarUrlString)
            }
            // a locked seat is shown as empty with the lock image
            if (data.isLockMic){
                // This writes into the data, not just the view: locking frees the seat. onUserIn and
                // isSecondAnchorIsFull still skip it while it is locked.
                data.isEmpty = true
                viewList[index].name.text = "号麦"
                viewList[index].avatar.setImageResource(R.mipmap.voice_live_lock_bg)
            }
        }
    }
    /**
     * Same effect as assigning onEvent directly.
     */
    fun setOnEventListener(onEvent:(AudienceViewData)->Unit){
        this.onEvent = onEvent
    }
    /**
     * An out-of-range pos is ignored. The seat is also unlocked, so onUserIn can fill it again.
     */
    fun emptyByPos(pos:Int){
        if (pos<0 || pos >= dataList.size) return
        dataList[pos].isEmpty = true
        dataList[pos].isLockMic = false
        // Below API 23 the data changes but the views keep their old look until another method
        // calls refreshView.
        if (Build.VERSION.SDK_INT >= 23){
            refreshView()
        }
    }
        /**
         * pos is the seat index. tag holds the kind of the last event sent for this seat.
         */
        data class AudienceViewData(var pos:Int,
                                    var user:ChatMesInfo.UserBean,
                                    var isEmpty:Boolean = true,
                                    var isLockMic:Boolean = false,
                                    var tag:Int = -1
                                    )

    /**
     * These values match the tags written by the tap listeners, onUserIn and onUserLeave.
     */
    companion object{
        const val EVENT_SET_ANCHOR = 2
        const val EVENT_ANCHOR_LEAVE = 3
        const val EVENT_NULL = -1
    }

}
