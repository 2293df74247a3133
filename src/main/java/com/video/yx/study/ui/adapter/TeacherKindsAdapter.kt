/*
 * Binds a teacher's category tags, one name per row, using the same StudyClassifyTwoBean items and
 * binding pattern as the second-level category list.
 */
package com.video.yx.study.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.yx.R
import com.video.yx.bean.StudyClassifyTwoBean

/**讲师擅长的课程分类标签*/
class TeacherKindsAdapter(val context: Context) : BaseRecyclerViewAdapter<StudyClassifyTwoBean, TeacherKindsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_kinds, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Without the base call, tapping a tag would not reach the item listener.
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.mNameTv).text = dataList[position].name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
