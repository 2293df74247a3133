/*
 * Confirms the deletion of a StudyAddVideoBean before anything is posted. Construction alone
 * inflates the layout, sizes the window and wires both buttons, so callers only need to show the
 * dialog. Confirming posts a DeleteLessonsVideoEvent with the action "delete" and then dismisses,
 * while cancelling dismisses without posting.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.video.yx.R
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.study.event.DeleteLessonsVideoEvent
import com.yizhipin.base.ext.onClick

import org.greenrobot.eventbus.EventBus

class DeleteVideoDialog(context: Context, var model: StudyAddVideoBean) : Dialog(context, R.style.HB_Dialog) {

    init {
        // The init block runs after the Dialog constructor has created the window, so the
        // animation style can be set here.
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
        dialogWindow.attributes = lp

        findViewById<TextView>(R.id.mCancelTv).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.mConfirmTv).onClick {
            EventBus.getDefault().post(DeleteLessonsVideoEvent(model, "delete"))
            dismiss()
        }
    }
}
