/*
 * Callbacks through which CollectMicroPresenter returns a list or an error message.
 */
package com.video.yx.mine.present

import com.video.yx.bean.BuyLesson

interface CollectMicroView {

    fun getListSuccess(result: List<BuyLesson>)
    fun error(s: String?)

}
