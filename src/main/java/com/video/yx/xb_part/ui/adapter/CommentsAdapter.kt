/*
 * Fills each item_comments row from a comment record: avatar and video icon go to inTo and
 * inToRoundCorner, name and text go into TextViews, and the update time becomes a formatted
 * timestamp.
 */
package com.video.yx.xb_part.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.yx.R
import com.video.yx.xb_part.common.CommentsBaseItem
import com.video.yx.xb_part.common.inTo
import com.video.yx.xb_part.common.inToRoundCorner
import java.sql.Date
import java.text.SimpleDateFormat

class CommentsAdapter(id: Int = R.layout.item_comments) : BaseQuickAdapter<CommentsBaseItem, BaseViewHolder>(id) {

    override fun convert(helper: BaseViewHolder, item: CommentsBaseItem) {
        inTo(helper.getView(R.id.avatarImage), item.commentsUserPhoto)
        helper.getView<TextView>(R.id.nameText).text = item.commentsUserNickname
        helper.getView<TextView>(R.id.contentText).text = item.commentsContent
        val l = item.updateDatetime.toLong()

        val dt = Date(l)

        //简单的转换格式
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // java.sql.Date extends java.util.Date, so this pattern still prints hours, minutes and
        // seconds, in the device's default time zone.
        val str = sd.format(dt)
        helper.getView<TextView>(R.id.timeStampe).text = str
        inToRoundCorner(helper.getView(R.id.urlPicImageView), item.videoIconUrl)
    }
}
