package com.video.yx.edu.teacher.mode;

public class TeacherInfoObj {}
