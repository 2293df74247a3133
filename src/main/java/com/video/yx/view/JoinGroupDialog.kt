/*
 * Asks whether to join a group and broadcasts the answer, "confirm" or "cancel", as a
 * JoinGroupEvent on the default EventBus. Unlike the delete dialogs, the cancel button also posts
 * an event. An outside touch still closes the dialog without one, so subscribers cannot count on
 * hearing every dismissal.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.video.yx.R
import com.video.yx.study.event.JoinGroupEvent
import com.yizhipin.base.ext.onClick

import org.greenrobot.eventbus.EventBus

class JoinGroupDialog(context: Context) : Dialog(context, R.style.HB_Dialog) {

    init {
        this.window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_join_group, null))
        setCanceledOnTouchOutside(true)
        val dialogWindow = getWindow()
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp

        findViewById<TextView>(R.id.mCancelTv).onClick {
            dismiss()
            // Here the dialog dismisses before posting, the reverse of the confirm button's order.
            EventBus.getDefault().post(JoinGroupEvent("cancel"))
        }

        findViewById<TextView>(R.id.mConfirmTv).onClick {
            EventBus.getDefault().post(JoinGroupEvent("confirm"))
            dismiss()
        }
    }
}
