/*
 * One liked-item record from the server, every field kept as a string.
 */
package com.video.yx.xb_part.common

data class ZanBean(
    val createTime: String,
    val id: String,
    val likestatus: String,
    val nickName: String,
    val operatingType: String,
    val photo: String,
    val resourceId: String,
    val userId: String,
    val videoUrl: String
)
