/*
 * Binds a live-room row: round cover, room name, host nickname and play count. Taps are reported
 * by the base adapter.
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
import com.video.yx.bean.LiveRoomBean
import com.yizhipin.base.ext.loadUrlRound

/**直播间列表适配器：封面、房间名、主播和在线人数*/
class StudyLiveAdapter(val context: Context) : BaseRecyclerViewAdapter<LiveRoomBean, StudyLiveAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study_live, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // The cover falls back to the host photo only when roomPicUrl is null; an empty string is
        // still used as the cover.
        holder.itemView.findViewById<ImageView>(R.id.mIv).loadUrlRound(bean.roomPicUrl ?: bean.photo)
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = bean.roomName
        holder.itemView.findViewById<TextView>(R.id.mContentTv).text = bean.nickName
        // A missing play count shows as 0.
        holder.itemView.findViewById<TextView>(R.id.mNumTv).text = bean.playNum ?: "0"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
