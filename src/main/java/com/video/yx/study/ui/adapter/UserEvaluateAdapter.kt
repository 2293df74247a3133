/*
 * Lists user evaluations, with an optional header view at position 0. When a header is set, the
 * item count is the data size plus one. Position 0 then gets TYPE_HEADER and is wrapped around the
 * supplied header View, and every later position maps to mDatas[position - 1]. setData replaces
 * the list and setMoreData appends to it, and both redraw the whole list. Header rows are left
 * unbound because the caller supplies that view already built.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.EvaluateListBean
import com.video.yx.util.DateUtil
import com.yizhipin.base.ext.loadUrl
import de.hdodenhof.circleimageview.CircleImageView

class UserEvaluateAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_HEADER = 0
    private val TYPE_NORMAL = 1
    var mDatas: MutableList<EvaluateListBean> = mutableListOf()
    private var mHeaderView: View? = null

    fun setData(sources: MutableList<EvaluateListBean>) {
        // The caller's list object is kept as it is, not copied. Later changes the caller makes to
        // it, and appends from setMoreData, all act on that same list.
        mDatas = sources
        notifyDataSetChanged()
    }

    fun setMoreData(sources: MutableList<EvaluateListBean>) {
        mDatas.addAll(sources)
        notifyDataSetChanged()
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // Signals a single new row at the top, which matches getItemCount growing by one once
        // mHeaderView is non-null.
        notifyItemInserted(0)
    }

    fun getHeaderView(): View? {
        return mHeaderView
    }

    /**
     * Example: with a header and 3 items, getItemCount is 4. Position 0 is TYPE_HEADER and
     * positions 1 to 3 are TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        if (mHeaderView == null) {
            return TYPE_NORMAL
        }
        if (position == 0) {
            return TYPE_HEADER
        }
        return TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header holder wraps the very View passed to setHeaderView, not a freshly inflated
        // one. The null check keeps the !! below from throwing.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return ListHolder(mHeaderView!!)
        }
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_evaleate_list, parent, false)
        return ListHolder(layout)
    }

    override fun getItemCount(): Int {
        return if (mHeaderView == null) mDatas.size else mDatas.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder is ListHolder) {
                // 有头部时数据下标要减去头部占的一位
                val bean = mDatas[if (mHeaderView == null) position else position - 1]
                holder.itemView.findViewById<CircleImageView>(R.id.mIv).loadUrl(bean.photo)
                holder.itemView.findViewById<TextView>(R.id.mNameTv).text=bean.nickname
                holder.itemView.findViewById<TextView>(R.id.mScoreTv).text=bean.sorce
                holder.itemView.findViewById<TextView>(R.id.mContentTv).text=bean.content
                // createDatetime is passed through DateUtil.stringToDate with FORMAT_SHORT before
                // it is shown.
                holder.itemView.findViewById<TextView>(R.id.mDateTv).text= DateUtil.stringToDate(bean.createDatetime,DateUtil.FORMAT_SHORT)
            }
            return
        }
        // Header rows need no binding, so nothing is done for them.
        if (getItemViewType(position) == TYPE_HEADER)
            return
    }

    class ListHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
