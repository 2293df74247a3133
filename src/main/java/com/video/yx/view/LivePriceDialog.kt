/*
 * Takes a price typed by the user for a LiveBackBean and passes it on through the EventBus default
 * bus, not through a callback. The constructor builds the whole dialog. Cancel and outside taps
 * only dismiss it, while confirm posts a LiveBackEvent tagged "inputPrice" and then dismisses.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.LiveBackBean
import com.video.yx.study.event.LiveBackEvent
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.layout_dialog_live_price.*
import org.greenrobot.eventbus.EventBus

class LivePriceDialog(context: Context, var lessons: LiveBackBean) : Dialog(context, R.style.HB_Dialog) {
    init {
        window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_live_price, null))
        setCanceledOnTouchOutside(true)
        // Reading the attributes, changing them and assigning them back is what gives the window
        // its full-width, content-height, centred layout.
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        window!!.attributes = p
        mCancelTv.onClick {
            dismiss()
        }

        mConfirmTv.onClick {
            // The raw text is not trimmed, so any non-empty input goes into the event, even input
            // made only of spaces.
            val price = mPwdEt.text.toString()
            if (price.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.error4156))
                return@onClick
            }
            EventBus.getDefault().post(LiveBackEvent(lessons, "inputPrice", mPwdEt.text.toString()));
            dismiss()
        }
    }
}
