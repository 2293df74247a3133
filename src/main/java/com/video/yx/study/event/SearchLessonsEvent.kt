/*
 * Carries one mutable search string, with no trimming or checks.
 */
package com.video.yx.study.event

class SearchLessonsEvent(var searchStr:String) {
}
