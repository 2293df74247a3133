/*
 * Pairs a mutable LessonsBean with a deleteOrUp string in one object.
 */
package com.video.yx.study.event

import com.video.yx.bean.LessonsBean

class DeleteLessonsEvent(var lessons: LessonsBean,var deleteOrUp:String) {
}
