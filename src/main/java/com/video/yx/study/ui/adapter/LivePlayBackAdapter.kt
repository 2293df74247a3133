/*
 * Fills each row of a list of recorded live chapters from a LiveBackBean, showing its image, name,
 * duration and record time, and styles the action buttons from the bean's chapterSet and
 * chapterStatus codes. Tapping a row never changes the bean here. Delete opens
 * DeleteLiveBackDialog. Password, price and status taps post a LiveBackEvent on the default
 * EventBus, tagged "pwd", "price" or "status", for a subscriber to handle. Rows are read from
 * dataList, which must be filled before binding.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.LiveBackBean
import com.video.yx.study.event.LiveBackEvent
import com.video.yx.util.DateUtil
import com.video.yx.util.TimeUtils
import com.video.yx.util.ToastUtils
import com.video.yx.view.DeleteLiveBackDialog
import com.yizhipin.base.ext.loadUrlRound
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

import kotlinx.android.synthetic.main.item_live_playback.view.*

import org.greenrobot.eventbus.EventBus

class LivePlayBackAdapter(val context: Context) : BaseRecyclerViewAdapter<LiveBackBean, LivePlayBackAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_live_playback, parent, false)
        return ViewHolder(view)
    }


    /**
     * Holds no view fields; every bind reaches child views through synthetic properties on
     * itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.mIv.loadUrlRound(bean.imgUrl)
        holder.itemView.mNameTv.text = bean.chapterName
        //课程时长
        holder.itemView.mNumberTv.text = context.getString(R.string.video_duration) + TimeUtils.longToTimeStr(if (bean.duration.isNullOrEmpty()) 0 else bean.duration.toLong())
        //录制时间
        holder.itemView.mTimeTV.text = context.getString(R.string.record_time) + DateUtil.stringToDate(bean.createDatetime, DateUtil.FORMAT_SHORT_CN_MINI)
        //设置密码或取消密码
        when (bean.chapterSet) {
            "0" -> {
                // chapterSet "0" means neither password nor payment is set, so both buttons are
                // green and offer to set.
                holder.itemView.mPwdTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
                holder.itemView.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
                holder.itemView.mPwdTv.text = context.getString(R.string.set_password)
                holder.itemView.mPwdTv.setBackgroundResource(R.drawable.shape_stroke_green_13)
                holder.itemView.mPriceTv.text = context.getString(R.string.set_payment)
                holder.itemView.mPriceTv.setBackgroundResource(R.drawable.shape_stroke_green_13)
            }
            "1" -> {
                // chapterSet "1" means a password is set, so the password button turns gray with a
                // cancel label while the payment button stays green.
                holder.itemView.mPwdTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                holder.itemView.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
                holder.itemView.mPwdTv.text = context.getString(R.string.cancel_set_password)
                holder.itemView.mPwdTv.setBackgroundResource(R.drawable.shape_stroke_gray_13)
                holder.itemView.mPriceTv.text = context.getString(R.string.set_payment)
                holder.itemView.mPriceTv.setBackgroundResource(R.drawable.shape_stroke_green_13)
            }
            "2" -> {
                // chapterSet "2" mirrors "1" for payment. For any other code no branch runs, and a
                // recycled row keeps the colors and labels from the row it showed before.
                holder.itemView.mPwdTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
                holder.itemView.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                holder.itemView.mPwdTv.text = context.getString(R.string.set_password)
                holder.itemView.mPwdTv.setBackgroundResource(R.drawable.shape_stroke_green_13)
                holder.itemView.mPriceTv.text = context.getString(R.string.cancel_set_payment)
                holder.itemView.mPriceTv.setBackgroundResource(R.drawable.shape_stroke_gray_13)
            }
        }
        //课程状态
        when (bean.chapterStatus) {
            "0" -> {
                // chapterStatus "0" shows the password, price and delete controls, and the status
                // button offers the up action in green.
                holder.itemView.mPwdTv.setVisible(true)
                holder.itemView.mPriceTv.setVisible(true)
                holder.itemView.mDeleteIv.setVisible(true)
                holder.itemView.mBackTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
                holder.itemView.mBackTv.text = context.getString(R.string.live_playback_up)
                holder.itemView.mBackTv.setBackgroundResource(R.drawable.shape_stroke_green_13)
            }
            "1" -> {
                // INVISIBLE rather than GONE keeps the hidden controls' space, so the row layout
                // does not shift between statuses.
                holder.itemView.mPwdTv.visibility = View.INVISIBLE
                holder.itemView.mPriceTv.visibility = View.INVISIBLE
                holder.itemView.mDeleteIv.visibility = View.INVISIBLE
                holder.itemView.mBackTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF8F62))
                holder.itemView.mBackTv.text = context.getString(R.string.live_playback_down)
                holder.itemView.mBackTv.setBackgroundResource(R.drawable.shape_stroke_orange_13)
            }
        }
        /**
         * Listeners are set again on every bind so each lambda captures this row's bean, not one
         * left over from a recycled view.
         */
        holder.itemView.mDeleteIv.onClick {
            DeleteLiveBackDialog(context, bean).show()
        }
        holder.itemView.mPwdTv.onClick {
            // A password cannot be set while payment is set ("2"). The tap only shows a hint, so
            // the two settings stay exclusive.
            if (bean.chapterSet=="2"){
                ToastUtils.showShort(context.getString(R.string.set_price_set_hint))
                return@onClick
            }
            EventBus.getDefault().post(LiveBackEvent(bean, "pwd", ""))
        }
        holder.itemView.mPriceTv.onClick {
            // The reverse rule applies: payment is blocked while a password is set ("1"), using
            // the same hint string.
            if (bean.chapterSet=="1"){
                ToastUtils.showShort(context.getString(R.string.set_price_set_hint))
                return@onClick
            }
            EventBus.getDefault().post(LiveBackEvent(bean, "price", ""))
        }
        holder.itemView.mBackTv.onClick {
            //更改状态 上下架
            EventBus.getDefault().post(LiveBackEvent(bean, "status", ""))
        }
    }
}
