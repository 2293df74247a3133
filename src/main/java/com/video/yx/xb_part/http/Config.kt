/*
 * Holds network settings as companion fields read without an instance: a log tag, a debug flag and
 * two base addresses, set when the companion is first used.
 */
package com.video.yx.xb_part.http

import com.video.yx.Constant
import com.video.yx.xb_part.common.isApkInDebug

class Config {
    companion object{
        var TAG ="NETWORK_MODEL"
        //全局网络配置
        val isDebug = isApkInDebug()

        //新网络基类地址
        val baseUrl = Constant.newbaseUrl

        //老网络基类地址
        val oldBaseUrl = Constant.baseUrl
    }
}
