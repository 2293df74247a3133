/*
 * Callback contract that receives a nullable HotPowerBean result, or a nullable error string.
 */
package com.video.yx.hotpower.view

import com.video.yx.hotpower.bean.HotPowerBean

interface HotPowerDetailView {
    fun getHotDetail(result: HotPowerBean?)
    fun error(s: String?)
}
