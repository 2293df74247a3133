/*
 * Binds each GroupListBean in the inherited dataList to one row inflated from item_enter_group.
 * onCreateViewHolder only inflates the layout, and onBindViewHolder reads the bean at the bound
 * position to fill the photo, name, group number and member figures.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.GroupListBean
import com.yizhipin.base.ext.loadUrl
import kotlinx.android.synthetic.main.item_enter_group.view.*

/**
 * 说明:我加入的班级的adapter
 */
class EnterGroupAdapter(val context: Context) : BaseRecyclerViewAdapter<GroupListBean, EnterGroupAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnterGroupAdapter.ViewHolder {
        // Passes parent with attachToRoot false, so the root's layout params resolve against the
        // RecyclerView without attaching the row yet.
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_enter_group, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: EnterGroupAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val bean = dataList[position]

        holder.itemView.mHeadIv.loadUrl(bean.photo)

        holder.itemView.mNameTv.text = bean.name
        holder.itemView.mNumberTv.text = "群编号： ${bean.groupNo}"
        // Member count and capacity go to two views; groupMemberNum 12 and groupMemberCount 50
        // show as "12" and "/50".
        holder.itemView.mNumTv.text = "${bean.groupMemberNum}"
        holder.itemView.mAllNumTv.text = "/${bean.groupMemberCount}"
    }


    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
}
