/*
 * Holds a status code, a message and a list of entries that each carry only a name; the list is
 * stored and returned as the same reference, so it is shared with whoever set it.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 已做/未做作业的学生（getFinishHomework、getUnFinishHomework）
 */
public class StudentZyInfo {
    private int status;
    private String msg;
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * Each entry's only field; it stays null until setName is called.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
