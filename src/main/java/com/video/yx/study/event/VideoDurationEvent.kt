/*
 * Carries one mutable Long value set at construction.
 */
package com.video.yx.study.event

class VideoDurationEvent(var extraValue:Long){
    //视频时长
}
