/*
 * Holds a status code, a message and one object whose only field is a practiceId String.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 书的阅读攻略（getPractice）
 */
public class GongLvBean {
    private int status;
    private String msg;
    /**
     * Null until set, so reading the id through getObj().getPracticeId() needs a null check on
     * getObj first.
     */
    private ObjBean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String practiceId;

        public String getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(String practiceId) {
            this.practiceId = practiceId;
        }
    }
}
