/*
 * Fills each teacher row with a photo, a name and a signature, taken from the TeacherBean at that
 * position in the base adapter's data list. The row is inflated from item_teacher_list.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.TeacherBean
import com.yizhipin.base.ext.loadUrl
import de.hdodenhof.circleimageview.CircleImageView

/**老师列表适配器*/
class TeacherListAdapter(val context: Context) : BaseRecyclerViewAdapter<TeacherBean, TeacherListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = getDataList()[position]
        // The else branch sets the default image explicitly because rows are recycled. Without it,
        // a reused row whose teacher has no photo would keep the previous teacher's picture.
        if (!bean.photo.isNullOrEmpty()) {
            holder.itemView.findViewById<CircleImageView>(R.id.mIv).loadUrl(bean.photo, R.mipmap.ic_add_header)
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.mIv).setImageResource(R.mipmap.ic_add_header)
        }
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = bean.name
        holder.itemView.findViewById<TextView>(R.id.mSignTv).text = bean.mineSign
    }

    /**
     * Holds no view references, so each bind looks up the row's views again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
