/*
 * Shows the user's bought lessons, one row from item_lessons_order per BuyLesson in the inherited
 * dataList. Each bind loads lessonPhoto through loadUrlRound and fills the lesson name, the order
 * number and the creation time. The order number and time are each placed after a string resource
 * label.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.BuyLesson
import com.video.yx.util.DateUtil
import com.yizhipin.base.ext.loadUrlRound
import kotlinx.android.synthetic.main.item_lessons_order.view.*

/**
 * 说明:领学习中心--我的订单
 */
class LessonsOrderAdapter(val context: Context) : BaseRecyclerViewAdapter<BuyLesson, LessonsOrderAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonsOrderAdapter.ViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_lessons_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: LessonsOrderAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.mIv.loadUrlRound(bean.lessonPhoto)
        holder.itemView.mNameTv.text = bean.lessonName
        // The label and orderNo are joined by plain concatenation with no separator added.
        holder.itemView.mNumberTv.text = mContext.getString(R.string.study_order_no) + bean.orderNo
        // createDatetime goes through DateUtil.stringToDate with FORMAT_LONG_NEW, and the result
        // is appended to the study_order_time label.
        holder.itemView.mTimeTV.text = mContext.getString(R.string.study_order_time) + DateUtil.stringToDate(bean.createDatetime, DateUtil.FORMAT_LONG_NEW)

    }

    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
}
