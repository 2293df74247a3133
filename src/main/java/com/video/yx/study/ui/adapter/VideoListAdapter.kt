/*
 * Shows the chapter videos of a lesson, filling each row from a StudyAddVideoBean in the base
 * adapter's list. The duration string is cut at its first dot and formatted with
 * TimeUtils.longToTimeStr. chapterSet chooses the label, and only paid chapters show a price. The
 * delete icon opens DeleteVideoDialog for that bean. The edit button posts a
 * DeleteLessonsVideoEvent tagged "edit" on the default EventBus, so editing is handled by
 * whichever subscriber receives it.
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
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.study.event.DeleteLessonsVideoEvent
import com.video.yx.util.TimeUtils
import com.video.yx.view.DeleteVideoDialog
import com.yizhipin.base.ext.onClick
import org.greenrobot.eventbus.EventBus

/**视频列表适配器*/
class VideoListAdapter(val context: Context) : BaseRecyclerViewAdapter<StudyAddVideoBean, VideoListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = getDataList()[position]
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text =bean.chapterName
        //时间
        val timeStr=if(bean.duration.contains(".")){bean.duration.split(".")[0]}else{bean.duration}
        // An empty part becomes 0. Any other text must parse as a Long, because toLong throws
        // otherwise.
        holder.itemView.findViewById<TextView>(R.id.mTimeTv).text = TimeUtils.longToTimeStr(if (timeStr.isNullOrEmpty()) 0 else timeStr.toLong())
        //课程类型，0免费，2付费
        when (bean.chapterSet) {
            "0" -> {
                // A chapterSet other than "0", "1" or "2" matches no branch and leaves both labels
                // with whatever a recycled row held.
                holder.itemView.findViewById<TextView>(R.id.mSetTv).text = context.getString(R.string.str_gda_free)
                // The count text is cleared for unpaid chapters so that a recycled row does not
                // keep a paid chapter's price.
                holder.itemView.findViewById<TextView>(R.id.mNumTv).text =""
            }
            "1" -> {
                holder.itemView.findViewById<TextView>(R.id.mSetTv).text = context.getString(R.string.jm_im)
                holder.itemView.findViewById<TextView>(R.id.mNumTv).text =""
            }
            "2" -> {
                holder.itemView.findViewById<TextView>(R.id.mSetTv).text = context.getString(R.string.jfufei)
                // Example: chapterPrice "5" shows as "(5" followed by the str_rda_ge_huo_dou
                // string and ")".
                holder.itemView.findViewById<TextView>(R.id.mNumTv).text = "("+bean.chapterPrice + context.getString(R.string.str_rda_ge_huo_dou)+")"
            }
        }
        //删除课件
        holder.itemView.findViewById<ImageView>(R.id.mDeleteIv).onClick {
            // Each bind attaches a new listener that captures this row's bean.
            DeleteVideoDialog(context, bean).show()

        }
        holder.itemView.findViewById<TextView>(R.id.mEditTv).onClick {
            // Editing reuses the delete event class, and the "edit" string is what lets
            // subscribers tell the two actions apart.
            EventBus.getDefault().post(DeleteLessonsVideoEvent(bean,"edit"))
        }


    }

    /**
     * Holds no view references, so each bind looks up the row's views again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
