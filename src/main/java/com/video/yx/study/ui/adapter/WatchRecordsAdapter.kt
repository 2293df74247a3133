/*
 * Fills the rows of a watch-history RecyclerView. Each row gets a lesson name, a rounded cover
 * image, a chapter count, a type label, a coloured price label and a delete icon. The list data
 * and mContext come from BaseRecyclerViewAdapter, and super.onBindViewHolder runs before the row's
 * own views are filled. lessonType picks the type label; for live lessons tfSet then picks the
 * price text and colour, while video lessons show totalMoney.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.WatchRecordListBean
import com.video.yx.view.DeleteWatchDialog
import com.yizhipin.base.ext.loadUrlRound
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.item_watch_records.view.*

class WatchRecordsAdapter(val context: Context): BaseRecyclerViewAdapter<WatchRecordListBean, WatchRecordsAdapter.ViewHolder>(context) {


    // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is only
    // passed so the layout params come from it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_watch_records, parent, false)
        )
    }

    // Holds no view fields, so every bind looks the child views up again through itemView.
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * The position must be within dataList, which RecyclerView ensures as long as the item
         * count matches that list.
         */
        val bean = dataList[position]
        val mNameTv: TextView = holder.itemView.mNameTv
        mNameTv.text = bean.lessonName
        val mIv: ImageView = holder.itemView.mIv
        mIv.loadUrlRound(bean.lessonPhoto)
        val mNumTv: TextView = holder.itemView.mNumTv
        mNumTv.text = bean.chapterNum
        /**
         * Any other lessonType, or a tfSet outside 0 to 2, writes neither live nor mTypeTv, so a
         * recycled row keeps the text and colour from its previous bind.
         */
        when(bean.lessonType){
            0 -> {
                val live: TextView = holder.itemView.live
                live.text = context.getString(R.string.zhibo)
                when(bean.tfSet){
                    0 -> {
                        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context,R.color.color_00E096))
                        val mTypeTv: TextView = holder.itemView.mTypeTv
                        mTypeTv.text = context.getString(R.string.str_gda_free)

                    }
                    1 -> {
                        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context,R.color.color_FF8F62))
                        val mTypeTv: TextView = holder.itemView.mTypeTv
                        mTypeTv.text = context.getString(R.string.jm_im)
                    }
                    //计费
                    2 -> {
                        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context,R.color.color_FF6969))
                        val mTypeTv: TextView = holder.itemView.mTypeTv
                        mTypeTv.text = context.getString(R.string.jfufei)
                    }
                }
            }
            1 -> {
                val live: TextView = holder.itemView.live
                live.text = context.getString(R.string.str_maf_video)
                holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context,R.color.color_FF6969))
                val mTypeTv: TextView = holder.itemView.mTypeTv
                // For example, a totalMoney of 30 shows "30" directly followed by the
                // str_rda_ge_huo_dou string.
                mTypeTv.text = bean.totalMoney.toString() + context.getString(R.string.str_rda_ge_huo_dou)
            }
        }

        val mDeleteIv: ImageView = holder.itemView.mDeleteIv
        /**
         * The listener captures this bind's bean, so the dialog gets the entry the row showed when
         * it was last bound.
         */
        mDeleteIv.onClick {
            DeleteWatchDialog(context, bean).show()
        }
    }
}
