/*
 * Playback list loading and liveBackStatus report errors separately. The status success carries no
 * data, and the list and both messages may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.LiveBackBean

interface LivePlayBackView {
    fun getLivePlayBackSuccess(result: List<LiveBackBean>?)
    fun getLivePlayBackErro(message: String?)
    fun liveBackStatusSuccess()
    fun liveBackStatusErro(message: String?)
}
