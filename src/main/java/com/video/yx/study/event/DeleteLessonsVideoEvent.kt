/*
 * Pairs a mutable StudyAddVideoBean with a deleteOrUp string in one object.
 */
package com.video.yx.study.event

import com.video.yx.bean.StudyAddVideoBean

class DeleteLessonsVideoEvent(var lessons: StudyAddVideoBean,var deleteOrUp:String) {
}
