package com.video.yx.edu.user.tsg.mode;

public class OpenServiceBean {
    public static class ObjBean {
        public static class PayRecordDTOBean {
        }

    }
}
