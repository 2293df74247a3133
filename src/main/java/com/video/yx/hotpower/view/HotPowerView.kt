/*
 * Callback contract with six methods: each takes one nullable value (a config string, HotMsg or
 * HotScale lists, an Int, a buyHotPower string) or an error string.
 */
package com.video.yx.hotpower.view

import com.video.yx.hotpower.bean.HotMsg
import com.video.yx.hotpower.bean.HotScale

interface HotPowerView {
    fun getDataConfig(result: String?)
    fun getMsgList(result: MutableList<HotMsg>?)
    fun getScaleList(result: MutableList<HotScale>?)
    fun error(s: String?)
    fun getHasHot(result:Int?)
    fun buyHotPower(result: String?)
}
