/*
 * Declares a class with no properties, so instances differ only by type.
 */
package com.video.yx.study.event

class RefreshRightLessonsEvent {
}
