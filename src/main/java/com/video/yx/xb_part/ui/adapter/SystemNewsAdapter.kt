/*
 * Fills each item_system_news row with the message text, its time string as given, and an unread
 * badge.
 */
package com.video.yx.xb_part.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.yx.R

class SystemNewsAdapter(id: Int=R.layout.item_system_news) : BaseQuickAdapter<SysTemNewsBean, BaseViewHolder>(id) {
    override fun convert(helper: BaseViewHolder, item: SysTemNewsBean) {
        // INVISIBLE, not GONE, keeps the badge's space so the row layout stays the same; zero or
        // negative counts hide it.
        helper.getView<TextView>(R.id.unReadSystemCount).visibility = if(item.unreadSytemCount>0) View.VISIBLE else View.INVISIBLE
        helper.getView<TextView>(R.id.unReadSystemCount).text = item.unreadSytemCount.toString()
        helper.getView<TextView>(R.id.timeStamp).text = item.timeStampe
        helper.getView<TextView>(R.id.systemContent).text = item.content
    }

}
