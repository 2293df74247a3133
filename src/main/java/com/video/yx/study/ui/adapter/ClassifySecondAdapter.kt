/*
 * Lists StudyClassifyTwoBean entries in item_classify_second rows, binding each entry's name and
 * nothing else. No listeners are attached.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.StudyClassifyTwoBean
import kotlinx.android.synthetic.main.item_classify_second.view.*

class ClassifySecondAdapter(val context: Context) :
    BaseRecyclerViewAdapter<StudyClassifyTwoBean, ClassifySecondAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_classify_second, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A recycled row gets its name text overwritten on every bind with the bean now at this
        // position, so no stale name carries over.
        val data = dataList[position]
        holder.itemView.mNameTv.text = data.name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
