package com.video.yx.bean

/**
 * A first-level lesson kind with its second-level kinds (kindDTOS).
 */
class StudyClassifyBean(
        var id: String? = null,
        var name: String? = null,
        var kindDTOS: MutableList<StudyClassifyTwoBean> = mutableListOf(),
        /*左侧列表中是否选中，只在客户端使用*/
        var selected: Boolean = false
)
