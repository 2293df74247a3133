package com.video.yx.edu.teacher.mode;

public class ClassAddressBookInfo {
    public static class ObjBean {
        public static class ClassAddressInfoDOListBean {
        }

    }
}
