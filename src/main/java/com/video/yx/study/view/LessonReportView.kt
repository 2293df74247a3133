/*
 * Report type loading and report submission share one error callback, and every argument may be
 * null.
 */
package com.video.yx.study.view

import com.video.yx.bean.ReportType

interface LessonReportView {
    fun getReportType(result: MutableList<ReportType>?)
    fun submitReport(result: String?)
    fun erro(message: String?)
}
