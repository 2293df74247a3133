/*
 * Lists search history entries as plain strings. Each one is placed in mNameTv of an
 * item_classify_second row, the same row layout SearchHotAdapter uses. onCreateViewHolder inflates
 * the row, and onBindViewHolder sets the text after running the base adapter's bind.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import kotlinx.android.synthetic.main.item_classify_second.view.*

class SearchHistoryAdapter (val context : Context):BaseRecyclerViewAdapter<String,SearchHistoryAdapter.ViewHolder>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_classify_second, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * The stored string becomes the row's label unchanged.
         */
        holder.itemView.mNameTv.text = dataList[position]
    }
}
