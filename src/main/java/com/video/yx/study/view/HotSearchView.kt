package com.video.yx.study.view

import com.video.yx.bean.SearchHotBean

/**
 * Hot search term callbacks; a null list is possible, distinct from an empty one.
 */
interface HotSearchView {
    fun getSuccess(result: MutableList<SearchHotBean>?)
    fun getErro(message: String?)
}
