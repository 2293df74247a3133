/*
 * Displays StudyClassifyTwoBean entries in item_classify_second_select rows. Apart from the layout
 * it inflates, its code matches ClassifySecondAdapter and writes only the name into mNameTv.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.StudyClassifyTwoBean
import kotlinx.android.synthetic.main.item_classify_second_select.view.*

class ClassifySecondSelectAdapter(val context: Context) :
    BaseRecyclerViewAdapter<StudyClassifyTwoBean, ClassifySecondSelectAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_classify_second_select, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Indexes dataList directly with the adapter position and sets only the name; nothing in
        // this bind marks a row as selected.
        val data = dataList[position]
        holder.itemView.mNameTv.text = data.name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
