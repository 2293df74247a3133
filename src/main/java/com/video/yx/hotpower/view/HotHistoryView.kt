/*
 * Callback contract that receives a nullable list of HotHistoryList.HotHistoryListItem, or a
 * nullable error string.
 */
package com.video.yx.hotpower.view

import com.video.yx.hotpower.bean.HotHistoryList

interface HotHistoryView {
    fun getHistoryList(result: MutableList<HotHistoryList.HotHistoryListItem>?)
    fun error(s: String?)
}
