package com.video.yx.study.view

import com.video.yx.bean.GroupListBean

/**
 * Group list callbacks; the list may arrive null rather than empty.
 */
interface GroupListView {
    fun getGroupListSuccess(result: MutableList<GroupListBean>?)
    fun getGroupListErro(message: String?)
}
