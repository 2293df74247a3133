/*
 * Evaluation list callbacks with a mutable list that may be null and an error message that may be
 * null.
 */
package com.video.yx.study.view

import com.video.yx.bean.MineEvaluateListBean

interface MineEvluateListView {
    fun getEvaleateSuccess(result : MutableList<MineEvaluateListBean>?)
    fun getEvaleateErro(message: String?)
}
