/*
 * Fills each item_fans row for a follower with the avatar, the nickname, a fixed followed-you line
 * and the follow time, plus a follow button whose label and selected state depend on isFocusFan;
 * taps on that button reach the adapter's child-click listener.
 */
package com.video.yx.xb_part.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.yx.R
import com.video.yx.mine.model.bean.MyFansBean
import com.video.yx.xb_part.common.inTo
import java.sql.Date
import java.text.SimpleDateFormat

class FansAdapter(id: Int = R.layout.item_fans) : BaseQuickAdapter<MyFansBean.ListBean, BaseViewHolder>(id) {
    override fun convert(helper: BaseViewHolder, item: MyFansBean.ListBean) {
        inTo(helper.getView(R.id.avatarImage), item.firstRelatePersonPhoto)
        helper.getView<TextView>(R.id.nameText).text = item.firstRelatePersonNikeName
        helper.getView<TextView>(R.id.contentText).text = "关注了您"
        // relateTime is taken as epoch milliseconds and printed to the second.
        val date = Date(item.relateTime)
        val sp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val str = sp.format(date)
        helper.getView<TextView>(R.id.timeStampe).text = str
        // Only the value 1 counts as mutual; any other value shows the plain follow label with the
        // button unselected.
        if (item.isFocusFan == 1) {
            helper.getView<TextView>(R.id.subscribeText).isSelected = true
            helper.getView<TextView>(R.id.subscribeText).text = "互相关注"
        } else {
            helper.getView<TextView>(R.id.subscribeText).isSelected = false
            helper.getView<TextView>(R.id.subscribeText).text = "关注"
        }
        helper.addOnClickListener(R.id.subscribeText)
    }

}
