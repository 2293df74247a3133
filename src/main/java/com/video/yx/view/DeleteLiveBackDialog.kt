/*
 * Asks for confirmation before deleting a LiveBackBean, using the shared delete layout in a
 * centered, full-width window. Confirming posts a LiveBackEvent with the action "delete" to the
 * default EventBus and then dismisses. The cancel button and outside touches close the dialog
 * without any event, so subscribers see only confirmed deletions.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.video.yx.R
import com.video.yx.bean.LiveBackBean
import com.video.yx.study.event.LiveBackEvent
import com.yizhipin.base.ext.onClick

import org.greenrobot.eventbus.EventBus

class DeleteLiveBackDialog(context: Context,var lessons: LiveBackBean) : Dialog(context, R.style.HB_Dialog) {

    init {
        this.window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_delete, null))
        setCanceledOnTouchOutside(true)
        val dialogWindow = getWindow()
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        // Reassigning attributes is what applies the width, height and gravity changes to the
        // window.
        dialogWindow.attributes = lp

        findViewById<TextView>(R.id.mCancelTv).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.mConfirmTv).onClick {
            EventBus.getDefault().post(LiveBackEvent(lessons, "delete",""))
            dismiss()
        }
    }
}
