/*
 * Binds a teacher row with a circular avatar and a name. Taps go through the base adapter's item
 * listener.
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

/**推荐讲师适配器：头像和姓名*/
class StudyRecommendAdapter(val context: Context) : BaseRecyclerViewAdapter<TeacherBean, StudyRecommendAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study_recommend, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // Both branches set the image, so a recycled row never keeps the previous teacher's
        // avatar. A null or empty photo skips loading and shows the default header image.
        if (!bean.photo.isNullOrEmpty()) {
            holder.itemView.findViewById<CircleImageView>(R.id.mIv).loadUrl(bean.photo, R.mipmap.ic_add_header)
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.mIv).setImageResource(R.mipmap.ic_add_header)
        }
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = bean.name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
