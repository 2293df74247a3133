/*
 * Renders each LessonsBean in the adapter's list as one item_already_ground row. It picks labels,
 * colours and which action buttons show from the lesson's type and status codes.
 * onCreateViewHolder only inflates the row, and onBindViewHolder fills it and wires three click
 * handlers. The handlers never change the list themselves. Delete opens DeleteLessonsDialog, while
 * the status and edit buttons post a DeleteLessonsEvent on the default EventBus, carrying the bean
 * and an action string for whatever subscriber handles it.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.LessonsBean
import com.video.yx.study.event.DeleteLessonsEvent
import com.video.yx.util.DateUtil
import com.video.yx.util.NoFastClickUtils
import com.video.yx.view.DeleteLessonsDialog
import com.yizhipin.base.ext.loadUrlRound
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.item_already_ground.view.*
import org.greenrobot.eventbus.EventBus

class AlreadyGroundAdapter(val context: Context) :
    BaseRecyclerViewAdapter<LessonsBean, AlreadyGroundAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_already_ground, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // The !! throws if lessonPhoto is null, so every bean bound here must carry a photo URL.
        holder.itemView.mIv.loadUrlRound(bean.lessonPhoto!!)
        holder.itemView.mNameTv.text = bean.lessonName

        holder.itemView.mNumTv.text = bean.chapterNum
        // The start-time text is built for every row, but only live lessons (type 0) keep it
        // visible below.
        holder.itemView.mTimeTV.text = context.getString(R.string.start_play_time_) +
                DateUtil.stringToDate(bean.beginDatetime, DateUtil.FORMAT_LONG_NEW)
        when (bean.lessonType) {
            0 -> {
                //直播
                holder.itemView.mTimeTV.setVisible(true)
                holder.itemView.mTypeTv.text = context.getString(R.string.love_broadcast)
            }
            1 -> {
                //视频
                holder.itemView.mTimeTV.setVisible(false)
                holder.itemView.mTypeTv.text = context.getString(R.string.str_maf_video)

            }

        }
        // Status 0 keeps delete available and shows edit only for video lessons (type 1). Status 1
        // hides both, leaving just the status button.
        when (bean.lessonStatus) {
            0 -> {
                //上架
                holder.itemView.mDelteTV.visibility = View.VISIBLE
                holder.itemView.mGroundTv.text = context.getString(R.string.ayd_sj)
                holder.itemView.mGroundTv.setBackgroundResource(R.drawable.shape_solid_green_small)
                when (bean.lessonType) {
                    0 -> {
                        //直播
                        holder.itemView.mEditTv.visibility = View.GONE
                    }
                    1 -> {
                        //视频
                        holder.itemView.mEditTv.visibility = View.VISIBLE
                    }
                }

            }
            1 -> {
                //下架
                holder.itemView.mDelteTV.visibility = View.GONE
                holder.itemView.mEditTv.visibility = View.GONE
                holder.itemView.mGroundTv.text = context.getString(R.string.ayd_xjia)
                holder.itemView.mGroundTv.setBackgroundResource(R.drawable.shape_solid_orange_2)
            }

        }

        // Listeners are reassigned on every bind, so they capture this position's bean rather than
        // one from an earlier use of the recycled holder.
        holder.itemView.mDelteTV.onClick {
            DeleteLessonsDialog(context, bean).show()
        }
        holder.itemView.mGroundTv.onClick {
            // Taps that NoFastClickUtils reports as a fast double click are ignored, so rapid
            // repeated taps do not each post an event.
            if (NoFastClickUtils.isFastDoubleClick()) {
                return@onClick
            }
            // The action string follows the current status. Status 0 posts "up", and any other
            // status, including 1, posts "down".
            EventBus.getDefault()
                .post(
                    DeleteLessonsEvent(
                        bean,
                        if (bean.lessonStatus == 0) "up" else "down"
                    )
                )
        }
        holder.itemView.mEditTv.onClick {
            EventBus.getDefault().post(DeleteLessonsEvent(bean, "edit"))
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
