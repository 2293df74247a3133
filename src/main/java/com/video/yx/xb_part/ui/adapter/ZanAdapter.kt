/*
 * Fills each item_zan row for a like with the liker's avatar and nickname, a trimmed creation
 * time, and the video's image via inToRoundCorner.
 */
package com.video.yx.xb_part.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.yx.R
import com.video.yx.xb_part.common.ZanBean
import com.video.yx.xb_part.common.inTo
import com.video.yx.xb_part.common.inToRoundCorner

class ZanAdapter(id: Int = R.layout.item_zan) : BaseQuickAdapter<ZanBean, BaseViewHolder>(id) {

    override fun convert(helper: BaseViewHolder, item: ZanBean) {
        inTo(helper.getView(R.id.avatarImage), item.photo)
        helper.getView<TextView>(R.id.nameText).text = item.nickName
        // With a 21-character createTime the row shows the first 19; subSequence needs at least
        // two characters here.
        val data = item.createTime
        // Drop the last two characters of the server time string
        helper.getView<TextView>(R.id.timeStampe).text = data.subSequence(0, data.length - 2)
        inToRoundCorner(helper.getView(R.id.urlPicImageView), item.videoUrl)
    }
}
