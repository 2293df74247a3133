package com.video.yx.study.view

import com.video.yx.bean.BannerBean
import com.video.yx.bean.StudyHomeBean

/**
 * Home data failures arrive through getDataErro; no banner-specific error is declared.
 */
interface QuStudyView {
    fun getDataSuccess(result: StudyHomeBean)
    fun getDataErro(message: String)
    fun getBannerSuccess(result: MutableList<BannerBean>)
}
