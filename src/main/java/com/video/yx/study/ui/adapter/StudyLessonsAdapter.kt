/*
 * Binds a lesson row: round cover, name, introduction, chapter count and a price line. Row taps
 * are handled by the base adapter.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.LessonsBean
import com.yizhipin.base.ext.loadUrlRound

/**课程列表适配器：封面、名称、简介、章节数和价格*/
class StudyLessonsAdapter(val context: Context) : BaseRecyclerViewAdapter<LessonsBean, StudyLessonsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study_lessons, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base call attaches the click listener that reports this lesson to the adapter's item
        // listener.
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.mIv).loadUrlRound(bean.lessonPhoto)
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = bean.lessonName
        holder.itemView.findViewById<TextView>(R.id.mContentTv).text = bean.lessonIntroduction
        holder.itemView.findViewById<TextView>(R.id.mNumTv).text =
                context.getString(R.string.str_study_chapter_num, bean.chapterNum ?: "0")
        // 价格为空或 0 的课程显示免费
        val price = bean.lessonPrice
        // Examples: null, "" or "0.00" show the free text, and "12.5" shows 12.5 followed by the
        // unit string. A non-number such as "abc" is not 0.0, so it is also shown with the unit.
        holder.itemView.findViewById<TextView>(R.id.mPriceTv).text =
                if (price.isNullOrEmpty() || price.toDoubleOrNull() == 0.0) context.getString(R.string.str_gda_free)
                else price + context.getString(R.string.str_rda_ge_huo_dou)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
