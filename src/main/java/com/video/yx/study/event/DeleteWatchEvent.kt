/*
 * Wraps a single mutable WatchRecordListBean in one object.
 */
package com.video.yx.study.event

import com.video.yx.bean.WatchRecordListBean

class DeleteWatchEvent(var bean: WatchRecordListBean){
}
