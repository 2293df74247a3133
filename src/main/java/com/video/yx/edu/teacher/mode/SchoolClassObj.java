package com.video.yx.edu.teacher.mode;

public class SchoolClassObj {
    public static class ObjBean {
        public static class ClasskindergartenDOListBean {
        }

    }
}
