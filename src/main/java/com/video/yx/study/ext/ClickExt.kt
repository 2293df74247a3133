package com.video.yx.study.ext

import android.view.View
import com.video.yx.R

/**
 * Click listener that ignores repeated taps: after a handled click, further clicks on the same
 * view within [time] ms are dropped (the time of the last handled click is kept in the view's tag).
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(R.id.click_trigger_last_time) as? Long ?: 0L
        if (now - last >= time) {
            setTag(R.id.click_trigger_last_time, now)
            block(it as T)
        }
    }
}

