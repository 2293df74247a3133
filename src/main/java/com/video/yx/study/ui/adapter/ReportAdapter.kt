/*
 * Shows report types as names that can be toggled, and keeps each row's selected state in its
 * ReportType bean. A tap flips both the bean flag and the view's selected state. getMultiSelected
 * later reads the bean flags from dataList and joins the ids of the selected types into one
 * string.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.video.yx.R
import com.video.yx.bean.ReportType
import kotlinx.android.synthetic.main.item_report.view.*

class ReportAdapter(val context: Context) :
    BaseRecyclerViewAdapter<ReportType, ReportAdapter.ViewHolder>(context) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_report, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    super.onBindViewHolder(holder, position)
    val type = dataList[position] as ReportType
    holder.itemView.mNameTv.text = type.name
    /**
     * The view's state is restored from the bean, so a recycled row shows its own item's
     * selection.
     */
    holder.itemView.mNameTv.isSelected = type.isSelected
    holder.itemView.mNameTv.setOnClickListener(object: View.OnClickListener{
      override fun onClick(view: View) {
        // The bean flag and the view flag are flipped separately. Binding reads the bean, so that
        // flag must change for the choice to survive scrolling.
        type.isSelected = !type.isSelected
        holder.itemView.mNameTv.isSelected = !holder.itemView.mNameTv.isSelected
      }

    })
  }

  // The result has a trailing comma. For example, with ids 3 and 7 selected it returns "3,7,", and
  // with nothing selected it returns an empty string.
  fun getMultiSelected():String {
    val tr = StringBuilder()
    for (i in 0 until dataList.size) {
      if ((dataList[i] as ReportType).isSelected) {
        tr.append("${(dataList[i] as ReportType).id },")
      }
    }
    return tr.toString()
  }

}
