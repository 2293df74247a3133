package com.video.yx.hotpower.view

import com.video.yx.hotpower.bean.HotMsg
import com.video.yx.hotpower.bean.HotScale

interface HotPowerView {
    fun getDataConfig(result:String)
    fun getMsgList(result:List<HotMsg>)
    fun getScaleList(result:List<HotScale>)
    fun error(s: String)
    /**
     * The result may be null, so implementations must handle that case.
     */
    fun getHasHot(result:Int?)
    fun buyHotPower(result:String)
}
