/*
 * Fills each evaluation row with the lesson image, name and chapter count, the score, the
 * formatted creation time and the review text, followed by a colored type label and a live or
 * video label. Both labels are chosen from the lesson's tfSet and lessonType. onCreateViewHolder
 * inflates item_mine_evaluate. onBindViewHolder reads the bean at the position from dataList after
 * running the base adapter's bind, and reaches the views through synthetic accessors on itemView.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.MineEvaluateListBean
import com.video.yx.util.DateUtil
import com.yizhipin.base.ext.loadUrlRound
import kotlinx.android.synthetic.main.item_mine_evaluate.view.*

class MineEvaluateAdapter(val context: Context) :
    BaseRecyclerViewAdapter<MineEvaluateListBean, MineEvaluateAdapter.ViewHolder>(
      context
    ){
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view: View = LayoutInflater.from(mContext)
      .inflate(R.layout.item_mine_evaluate, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    super.onBindViewHolder(holder, position)
    val bean = dataList[position] as MineEvaluateListBean
    holder.itemView.mIv.loadUrlRound(bean.lessonDTO.lessonPhoto!!)
    holder.itemView.mNameTv.text = bean.lessonDTO.lessonName!!
    holder.itemView.mNumTv.text = bean.lessonDTO.chapterNum
    /**
     * The score gets a fixed suffix, so sorce 5 is shown as "5分".
     */
    holder.itemView.mScoreTV.text = "${bean.sorce}分"
    /**
     * createDatetime is parsed and formatted by DateUtil using FORMAT_PATTERN before it is shown.
     */
    holder.itemView.mTimeTV.text = DateUtil.stringToDate(bean.createDatetime, DateUtil.FORMAT_PATTERN)
    holder.itemView.mContentTV.text = bean.content

    // tfSet: 0 free, 1 IM, 2 paid
    when (bean.lessonDTO.tfSet) {
      0 -> {
        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context, R.color.color_00E096))
        holder.itemView.mTypeTv.text = context.getString(R.string.str_gda_free)
      }
      1 -> {
        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF8F62))
        holder.itemView.mTypeTv.text = context.getString(R.string.jm_im)
      }
      // For tfSet 2 the price depends on lessonType: 0 shows lessonPrice and 1 shows totalMoney,
      // each followed by the same unit string. Any other lessonType sets only the red color and
      // leaves the text as it was on the reused row.
      2 -> {
        holder.itemView.mTypeTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF6969))
        when (bean.lessonDTO.lessonType) {
          0 -> holder.itemView.mTypeTv.text = "${bean.lessonDTO.lessonPrice}${context.getString(R.string.str_rda_ge_huo_dou)}"
          1 -> holder.itemView.mTypeTv.text = "${bean.lessonDTO.totalMoney}${context.getString(R.string.str_rda_ge_huo_dou)}"
        }
      }
    }
    /**
     * lessonType also sets mLiveTv: 0 shows R.string.love_broadcast and 1 shows
     * R.string.str_maf_video. Other values leave that view unchanged.
     */
    when (bean.lessonDTO.lessonType) {
      0 -> holder.itemView.mLiveTv.text =
        context.getString(R.string.love_broadcast)
      1 -> holder.itemView.mLiveTv.text =
        context.getString(R.string.str_maf_video)
    }

  }

}
