package com.video.yx.xb_part.common

/**
 * readMessage response: obj is the number of messages marked read.
 */
data class ReadItem(val obj: String?) : BaseNetBean()
