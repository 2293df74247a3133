/*
 * Lists promotion head-count packages with one highlighted choice. Setting selected redraws every
 * row, and each bind marks the row whose position equals selected through View.isSelected, which
 * state-list backgrounds can react to. Rows with peopleNumber above 0 show it through
 * hot_people_unit; for example, 100 is formatted into that string as "100".
 */
package com.video.yx.hotpower.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.yx.R
import com.video.yx.hotpower.bean.HotScale
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter

/**
 * 热度推广的人数套餐；selected 为选中的位置，选中项高亮。最后一项是“自定义”。
 */
class HotScaleAdapter(val context: Context) : BaseRecyclerViewAdapter<HotScale, HotScaleAdapter.ViewHolder>(context) {

    /**
     * Starts at 0, so the first package is highlighted before any choice is made; a value outside
     * the list highlights no row.
     */
    var selected: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_scale, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.isSelected = position == selected
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = bean.name
        // 自定义项在选择人数之前不显示人数
        holder.itemView.findViewById<TextView>(R.id.mNumTv).text =
                if (bean.peopleNumber > 0) context.getString(R.string.hot_people_unit, bean.peopleNumber.toString()) else ""
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
