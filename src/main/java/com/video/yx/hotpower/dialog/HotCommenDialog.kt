/*
 * Builds and shows a three-mode confirm dialog in showDialog. The text and buttons depend on type,
 * and the sure button reports that same type to one listener before closing, while cancel just
 * closes.
 */
package com.video.yx.hotpower.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.video.yx.R

/**
 * 热度推广的提示框。type 1：余额不足，确定去充值；type 2：确认支付 total 火豆；type 3：购买成功。
 * 确定时把 type 交给 OnItemClickListener.onSureItemClick。
 */
class HotCommenDialog(context: Context, private val type: Int, private val total: String) : Dialog(context) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onSureItemClick(view: View?, t: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_hot_common)
        val content = findViewById<TextView>(R.id.mContentTv)
        val sure = findViewById<TextView>(R.id.mSureTv)
        val cancel = findViewById<TextView>(R.id.mCancelTv)
        // Type 1 also relabels the sure button, and type 2 keeps the layout's labels. Every other
        // value, not only 3, shows the success text and hides cancel, leaving one button.
        when (type) {
            1 -> {
                content.text = context.getString(R.string.hot_tips_no_balance, total)
                sure.text = context.getString(R.string.hot_go_recharge)
            }
            2 -> content.text = context.getString(R.string.hot_tips_pay, total)
            else -> {
                content.text = context.getString(R.string.hot_tips_success)
                cancel.visibility = View.GONE
            }
        }
        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // Passing type back lets a single listener tell recharge, payment and success apart;
            // with no listener the dialog still closes.
            listener?.onSureItemClick(it, type)
            dismiss()
        }
        show()
    }
}
