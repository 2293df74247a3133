package com.video.yx.edu.user.tsg.mode;

public class MyAppointmentBean {
    public static class ObjBean {
    }
}
