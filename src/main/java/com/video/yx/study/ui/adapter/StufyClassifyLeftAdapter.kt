/*
 * Binds the first-level category rows, drawing each one from the bean's selected flag. The adapter
 * never changes that flag, so the caller must update the beans and refresh to move the highlight.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.StudyClassifyBean

/**分类页左侧一级分类，选中项高亮*/
class StufyClassifyLeftAdapter(val context: Context) : BaseRecyclerViewAdapter<StudyClassifyBean, StufyClassifyLeftAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study_classify_left, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        val tv = holder.itemView.findViewById<TextView>(R.id.mNameTv)
        tv.text = bean.name
        // Selected state, text colour and background are set in both cases, so a recycled row
        // loses any old highlight. Selected rows use the highlight text colour on white; other
        // rows use the plain colours.
        tv.isSelected = bean.selected
        tv.setTextColor(ContextCompat.getColor(context, if (bean.selected) R.color.color_F08E35 else R.color.color_333333))
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, if (bean.selected) R.color.white else R.color.color_F5F5F5))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
