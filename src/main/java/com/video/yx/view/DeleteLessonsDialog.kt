/*
 * Asks the user to confirm deleting a lesson in a centered, full-width dialog and reports the
 * answer through EventBus rather than through a callback. Confirming posts a DeleteLessonsEvent
 * carrying the model and the action "delete", then dismisses. Cancelling or touching outside only
 * dismisses.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.video.yx.R
import com.video.yx.bean.LessonsBean
import com.video.yx.study.event.DeleteLessonsEvent
import com.yizhipin.base.ext.onClick

import org.greenrobot.eventbus.EventBus

class DeleteLessonsDialog(context: Context, var model: LessonsBean) : Dialog(context, R.style.HB_Dialog) {

    init {
        this.window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        // Views are looked up after setContentView because Dialog.findViewById searches the
        // content view set here.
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
            // The model property is read at click time, so reassigning it after construction
            // changes which lesson the event carries.
            EventBus.getDefault().post(DeleteLessonsEvent(model, "delete"))
            dismiss()
        }
    }
}
