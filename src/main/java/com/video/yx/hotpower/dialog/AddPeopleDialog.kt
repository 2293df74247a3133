/*
 * showDialog builds the whole dialog. The total updates after each edit, and confirm requires a
 * whole number before it calls the listener and closes.
 */
package com.video.yx.hotpower.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.video.yx.R

/**
 * 自定义推广人数：输入人数，按每人单价（config）显示合计，确定后把人数交给 OnItemClickListener。
 */
class AddPeopleDialog(context: Context, private val config: String) : Dialog(context) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onRightItemClick(view: View?, str1: String?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showDialog() {
        // requestWindowFeature must come before setContentView, or Android throws; the views can
        // be found only after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_hot_add_people)
        val et = findViewById<EditText>(R.id.mPeopleEt)
        val total = findViewById<TextView>(R.id.mTotalTv)
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty, non-numeric or out-of-range input counts as 0, and so does an unreadable
                // config price. For example, price "0.5" and input "30" give 15.0, shown as
                // "15.0".
                val people = s.toString().toIntOrNull() ?: 0
                val price = config.toDoubleOrNull() ?: 0.0
                total.text = context.getString(R.string.hot_dshd, (price * people).toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<TextView>(R.id.mCancelTv).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.mSureTv).setOnClickListener {
            // The trimmed text, not a parsed number, goes to the listener; a figure beyond Int
            // range fails toIntOrNull and keeps the dialog open.
            val people = et.text.toString().trim()
            // 没有输入人数时不关闭
            if (people.toIntOrNull() == null) return@setOnClickListener
            listener?.onRightItemClick(it, people)
            dismiss()
        }
        show()
    }
}
