/*
 * Shows a list of preset messages in a dialog. Tapping a row sends its content and id to the
 * listener and closes the dialog, while cancel closes it without a callback. The adapter is an
 * anonymous class built inside showDialog that reads the constructor's list directly.
 */
package com.video.yx.hotpower.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.video.yx.R
import com.video.yx.hotpower.bean.HotMsg

/**
 * 选择推广留言：列出可选的留言，点中的留言内容和 id 交给 OnItemClickListener。
 */
class LeaveMsgDialog(context: Context, private val list: MutableList<HotMsg>?) : Dialog(context) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, msg: String?, msgID: String?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_hot_leave_msg)
        val rv = findViewById<RecyclerView>(R.id.mRv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
            // inflated item_hot_msg row.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_msg, parent, false)) {}

            // A null list gives zero rows, so onBindViewHolder never runs and its list!! is
            // reached only when the list exists.
            override fun getItemCount(): Int = list?.size ?: 0

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // msg is captured on each bind, so a recycled row's click reports the item it
                // currently shows.
                val msg = list!![position]
                holder.itemView.findViewById<TextView>(R.id.mContentTv).text = msg.content
                holder.itemView.setOnClickListener {
                    listener?.onItemClick(it, msg.content, msg.id)
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.mCancelTv).setOnClickListener { dismiss() }
        show()
    }
}
