/*
 * Shows history grouped by day: each outer row prints its dataTime and hosts a nested RecyclerView
 * listing that group's cheer records. The outer adapter builds on BaseRecyclerViewAdapter and
 * reads dataList. InnerAdapter is an inner class, so it reuses the outer context, mContext and the
 * plain ViewHolder type for its own rows.
 */
package com.video.yx.hotpower.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.R
import com.video.yx.hotpower.bean.HotHistoryList
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.util.GlideUtil

/**
 * 历史数据：每组一个日期（dataTime），组内列出当天的投放记录（cheerRecordList）。
 */
class HotHistoryListOuterAdapter(val context: Context) :
        BaseRecyclerViewAdapter<HotHistoryList.HotHistoryListItem, HotHistoryListOuterAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_history_outer, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.mTimeTv).text = bean.dataTime
        val rv = holder.itemView.findViewById<RecyclerView>(R.id.mRv)
        // A new layout manager and inner adapter are set on every bind, so a recycled row drops
        // the previous group's records and shows only this position's list.
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = InnerAdapter(bean.cheerRecordList)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** 一条投放记录：封面、名称、留言、投放人数和花费 */
    inner class InnerAdapter(private val records: List<HotHistoryList.HotHistoryListItem.CheerRecord>) :
            RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_history_inner, parent, false))
        }

        override fun getItemCount(): Int = records.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val record = records[position]
            GlideUtil.setImgUrl(context, record.videoImgUrl, R.mipmap.default_bg, holder.itemView.findViewById<ImageView>(R.id.mIv))
            // Type 1 rows show the nickname formatted into hot_dzbj; any other type, such as 2,
            // shows videoName as it is.
            holder.itemView.findViewById<TextView>(R.id.mNameTv).text =
                    if (record.type == 1) context.getString(R.string.hot_dzbj, record.nickName) else record.videoName
            holder.itemView.findViewById<TextView>(R.id.mContentTv).text = record.messageContent
            // Both numbers are turned into text first, so the hot_dsr and hot_dshd formats must
            // accept a string argument; a %d there would throw at runtime.
            holder.itemView.findViewById<TextView>(R.id.mNumTv).text =
                    context.getString(R.string.hot_dsr, record.putInPeopleNumber.toString())
            holder.itemView.findViewById<TextView>(R.id.mPriceTv).text =
                    context.getString(R.string.hot_dshd, record.consumePeas.toString())
        }
    }
}
