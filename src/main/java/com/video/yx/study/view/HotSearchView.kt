package com.video.yx.study.view

import com.video.yx.bean.SearchHotBean

/**
 * Hot search term callbacks.
 */
interface HotSearchView {
    fun getSuccess(result: List<SearchHotBean>)
    fun getErro(message: String)
}
