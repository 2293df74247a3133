/*
 * Wraps a page of ZanBean like entries in obj, on top of BaseNetBean.
 */
package com.video.yx.xb_part.common

import java.util.ArrayList

data class ZanItem(
    val obj: ArrayList<ZanBean>
) : BaseNetBean()
