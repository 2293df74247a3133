/*
 * Shows hot search entries in item_classify_second rows, the same layout SearchHistoryAdapter uses
 * for history strings. onCreateViewHolder inflates each row. onBindViewHolder runs the base
 * adapter's bind and then writes the label of the SearchHotBean at that position into mNameTv.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.SearchHotBean
import kotlinx.android.synthetic.main.item_classify_second.view.*

class SearchHotAdapter(val context : Context):BaseRecyclerViewAdapter<SearchHotBean,SearchHotAdapter.ViewHolder>(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_classify_second, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * Only the bean's label is displayed; the row shows none of its other fields.
         */
        holder.itemView.mNameTv.text = (dataList[position] as SearchHotBean).label
    }
}
