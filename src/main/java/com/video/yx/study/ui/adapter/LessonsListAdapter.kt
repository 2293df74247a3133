/*
 * Lists StudyAddVideoBean chapters, one row per bean in the inherited dataList, each showing the
 * chapter name, a formatted duration and a price label. onBindViewHolder trims the duration string
 * to its integer part before converting it to Long, and picks the label's text and colour from
 * chapterSet.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.util.TimeUtils
import kotlinx.android.synthetic.main.item_lessons_list.view.*

/**
 * 说明:课程list适配器
 */
class LessonsListAdapter(val context: Context, val isGround: Boolean) : BaseRecyclerViewAdapter<StudyAddVideoBean, LessonsListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonsListAdapter.ViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_lessons_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: LessonsListAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.mNameTv.text = bean.chapterName
        // Drops everything from the first dot, so "125.6" becomes "125" and then 125L; an empty or
        // non-numeric duration makes toLong throw NumberFormatException.
        val times = if (bean.duration.contains(".")) bean.duration.split(".")[0] else bean.duration
        holder.itemView.mTimeTv.text = TimeUtils.longToTimeStr(times.toLong())



        // Only "0", "1" and "2" are matched; for any other value nothing here sets mNumberTv, so
        // it keeps the text and colour it already had.
        when (bean.chapterSet) {
            "0" -> {
                holder.itemView.mNumberTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                holder.itemView.mNumberTv.text = context.getString(R.string.str_gda_free)
            }

            "1" -> {
                holder.itemView.mNumberTv.setTextColor(ContextCompat.getColor(context, R.color.color_F08E35))
                holder.itemView.mNumberTv.text = context.getString(R.string.jm_im)
            }
            "2" -> {
                holder.itemView.mNumberTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF6969))
                // The price label is the chapterPrice string with the str_rda_ge_huo_dou text
                // appended, so "30" is shown as "30" followed by that text.
                holder.itemView.mNumberTv.text = bean.chapterPrice + context.getString(R.string.str_rda_ge_huo_dou)
            }
        }


    }

    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
}
