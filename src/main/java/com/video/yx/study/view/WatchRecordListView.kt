/*
 * Loading and deleting watch records report errors separately. checkLessonHave delivers a bare Int
 * code with no meaning declared here.
 */
package com.video.yx.study.view

import com.video.yx.bean.WatchRecordListBean

interface WatchRecordListView {
    fun getDataSuccess(result: MutableList<WatchRecordListBean>?)
    fun getDataErro(message: String?)
    fun deleteWatchSuccess()
    fun deleteWatchErro(message: String?)
    fun checkLessonHave(code:Int)
}
