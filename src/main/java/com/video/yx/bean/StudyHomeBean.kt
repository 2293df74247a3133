package com.video.yx.bean

/**
 * The study home page: recommended teachers, lessons and live rooms.
 */
class StudyHomeBean(
        var teachers: MutableList<TeacherBean> = mutableListOf(),
        var lessons: MutableList<LessonsBean> = mutableListOf(),
        var rooms: MutableList<LiveRoomBean> = mutableListOf()
)
