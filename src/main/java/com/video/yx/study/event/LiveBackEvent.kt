/*
 * Holds an optional LiveBackBean, which defaults to null, plus required type and pwd strings.
 */
package com.video.yx.study.event

import com.video.yx.bean.LiveBackBean

class LiveBackEvent(
        var lessons: LiveBackBean? = null,var type:String
        ,var pwd:String
) {
}
