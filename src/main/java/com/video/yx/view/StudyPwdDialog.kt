/*
 * Prompts for a code and posts it on the EventBus default bus as a BuyLessonsEvent, with an empty
 * request map and the code as the second argument. Confirm leaves the dialog open. clearEt resets
 * the field, and setTitle changes the heading text.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.study.event.BuyLessonsEvent
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.layout_dialog_study_pwd.*
import org.greenrobot.eventbus.EventBus

class StudyPwdDialog(context: Context) : Dialog(context, R.style.HB_Dialog) {
    init {
        window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }


    private fun initView(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_study_pwd, null))
        setCanceledOnTouchOutside(true)
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        window!!.attributes = p
        mPwdEt.setText("")
        mCancelTv.onClick {
            dismiss()
        }

        mConfirmTv.onClick {
            if (mPwdEt.text.toString().isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.error4156))
                return@onClick
            }
            EventBus.getDefault().post(BuyLessonsEvent(mutableMapOf(), mPwdEt.text.toString()));
        }

    }

    fun clearEt() {
        mPwdEt.text.clear()
    }

    /**
     * Because it takes a String, this adds an overload next to Dialog.setTitle rather than
     * overriding it. It changes mBuyallTv, not the window title.
     */
    fun setTitle(title: String) {
        mBuyallTv.text = title
    }
}
