/*
 * Top bar of the voice live screen: it shows the signed-in user's avatar and nickname and an
 * elapsed-time counter. The constructor inflates the layout, fills the views and starts a
 * main-thread coroutine whose flow emits a rising second count. The collector writes each count to
 * the timer as HH:MM:SS until the view is detached.
 */
package com.video.yx.xb_part.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.video.yx.R
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.common.inTo
import kotlinx.android.synthetic.main.view_voice_live_top.view.*
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 *  语音直播界面，顶部界面
 */
class VoiceLiveTopView : FrameLayout, CoroutineScope {
    /**
     * Parent of the timer coroutine; cancelling it in onDetachedFromWindow stops the counting.
     */
    val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val logTag = "AudienceView_"
    /**
     * Seconds elapsed since the view was built, raised by one before each emission.
     */
    var timeSeconds = 0
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context,attributeSet) {
        val view = View.inflate(context,R.layout.view_voice_live_top,this)
        this.initView(view)
    }

    private fun initView(view: View) {
        view.avatar.inTo(AccountUtils.getUserPhoto1())
        view.anchorName.text = (AccountUtils.getUserNickName())
        startRecordTime(view)
    }

    @SuppressLint("DefaultLocale")
    private fun startRecordTime(view: View) {
        this.launch {
            flow {
                // The first value comes after one second, and the isActive checks end the flow
                // once the scope is cancelled.
                if (!isActive) return@flow
                delay(1000)
                while (true){
                    ++timeSeconds
                    emit(timeSeconds)
                    if (!isActive) return@flow
                    delay(1000)
                }
            }.collect {
                // Example: 3725 seconds gives 1 hour and a remainder of 125, which is 2 minutes
                // and 5 seconds, shown as 01:02:05.
                val hour = it/3600
                val temp = it % 3600
                val minutes = temp / 60
                val sec = temp % 60
                val time = "${String.format("%02d", hour)}:${String.format("%02d", minutes)}:${String.format("%02d",sec)}"
                view.timeCounter.text = time
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }

}
