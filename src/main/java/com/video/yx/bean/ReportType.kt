package com.video.yx.bean

/**
 * A reason a lesson can be reported for. isSelected is the client's tick in the list.
 */
class ReportType(
        var id: String? = null,
        var name: String? = null,
        var isSelected: Boolean = false
)
