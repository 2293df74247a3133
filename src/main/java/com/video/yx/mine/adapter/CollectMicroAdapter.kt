/*
 * Binds BuyLesson entries into item_micro_list rows. Each row gets an image from lessonPhoto via
 * GlideUtil with R.mipmap.default_bg, the lesson name, and a time label that joins the
 * study_order_time string with the result of DateUtil.stringToDate.
 */
package com.video.yx.mine.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.video.yx.R
import com.video.yx.bean.BuyLesson
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.util.DateUtil
import com.video.yx.util.GlideUtil

/**
 * 我的微课收藏列表
 */
class CollectMicroAdapter(val context: Context) :
    BaseRecyclerViewAdapter<BuyLesson, CollectMicroAdapter.ViewHolder>(context) {
    /**
     * The holder keeps no view references, so each bind looks its views up again with
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectMicroAdapter.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_micro_list, parent, false)
        return CollectMicroAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CollectMicroAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Items come from the base adapter's dataList, so position indexes whatever setData or
        // setMoreData last filled.
        val lesson = dataList[position] as BuyLesson
        GlideUtil.setImgUrl(context, lesson.lessonPhoto, R.mipmap.default_bg, holder.itemView.findViewById<ImageView>(R.id.mIv))
        holder.itemView.findViewById<TextView>(R.id.mNameTv).setText(lesson.lessonName)
        // createDatetime goes to DateUtil.stringToDate together with the pattern "yyyy-MM-dd
        // HH:mm:ss", and the result is appended after the prefix string.
        holder.itemView.findViewById<TextView>(R.id.mTimeTV).text = mContext.getString(R.string.study_order_time) + DateUtil.stringToDate(lesson.createDatetime, "yyyy-MM-dd HH:mm:ss")
    }


}
