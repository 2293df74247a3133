/*
 * Holds a status code, a message and one nested object that wraps a single teacher record whose
 * only field is an id, so reading it takes getObj().getEduTeacherDTO().getId().
 */
package com.video.yx.edu.teacher.mode;

/**
 * 老师信息（getMineEduTeacher）
 */
public class TeacherInfoObj {
    private int status;
    private String msg;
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
        private EduTeacherDTOBean eduTeacherDTO;

        /**
         * Null until set, so getObj() and getEduTeacherDTO() can each return null, and a caller
         * must check both before reading the id.
         */
        public EduTeacherDTOBean getEduTeacherDTO() {
            return eduTeacherDTO;
        }

        public void setEduTeacherDTO(EduTeacherDTOBean eduTeacherDTO) {
            this.eduTeacherDTO = eduTeacherDTO;
        }

        public static class EduTeacherDTOBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
