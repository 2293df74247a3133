/*
 * Holds a status code, a message and a list of assignment entries, each with an id, a class name,
 * a creation value and two counts, submitted and unSubmitted.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 老师布置的作业（getTeacherHomework）
 */
public class ZyListInfo {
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
        private String id;
        private String className;
        /**
         * A long that defaults to 0 when never set, unlike the String fields beside it, which
         * default to null.
         */
        private long createDate;
        /**
         * Both counts are Strings, so a total means parsing each one first. For example, "3" and
         * "5" parse to 3 and 5 and sum to 8, whereas adding the Strings directly would concatenate
         * them to "35".
         */
        private String submitted;
        private String unSubmitted;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getSubmitted() {
            return submitted;
        }

        public void setSubmitted(String submitted) {
            this.submitted = submitted;
        }

        public String getUnSubmitted() {
            return unSubmitted;
        }

        public void setUnSubmitted(String unSubmitted) {
            this.unSubmitted = unSubmitted;
        }
    }
}
