package com.video.yx.study.view

import com.video.yx.bean.GroupListBean

/**
 * Group list callbacks; the error message may be null.
 */
interface GroupListView {
    fun getGroupListSuccess(result: List<GroupListBean>)
    fun getGroupListErro(message: String?)
}
