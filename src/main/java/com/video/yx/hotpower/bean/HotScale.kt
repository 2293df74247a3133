/*
 * Holds a named record in which only peopleNumber can change after construction; it is the one var
 * among six properties.
 */
package com.video.yx.hotpower.bean

data class HotScale(
    val createBy: String,
    val createDateteime: Long,
    val id: String,
    val name: String,
    var peopleNumber: Int,
    val price: Int,
)
