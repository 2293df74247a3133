/*
 * Shows StudyClassifyTwoBean entries, one item_classify_list row each, and binds only the entry's
 * name into mNameTv; no click handling is set here.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.StudyClassifyTwoBean
import kotlinx.android.synthetic.main.item_classify_list.view.*

class ClassifyListAdapter(val context: Context) :
    BaseRecyclerViewAdapter<StudyClassifyTwoBean, ClassifyListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_classify_list, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reads the bean at this position straight from dataList and copies only its name. A null
        // name just leaves the TextView empty.
        val data = dataList[position]
        holder.itemView.mNameTv.text = data.name

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
