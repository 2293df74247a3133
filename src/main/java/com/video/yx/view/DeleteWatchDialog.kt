/*
 * Confirms the removal of one watch record and hands the WatchRecordListBean to EventBus
 * subscribers instead of deleting it itself. Confirm posts a DeleteWatchEvent, which carries no
 * action string unlike the other delete dialogs, then dismisses. Cancel and outside touches
 * dismiss without posting.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.video.yx.R
import com.video.yx.bean.WatchRecordListBean
import com.video.yx.study.event.DeleteWatchEvent
import com.yizhipin.base.ext.onClick

import org.greenrobot.eventbus.EventBus

class DeleteWatchDialog(context: Context,var model: WatchRecordListBean) : Dialog(context, R.style.HB_Dialog) {

    init {
        this.window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with a null parent drops the root's layout params, so the size comes from the
        // window settings below.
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
            EventBus.getDefault().post(DeleteWatchEvent(model))
            dismiss()
        }
    }
}
