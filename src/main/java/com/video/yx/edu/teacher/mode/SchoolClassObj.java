/*
 * Holds the reply of a teacher's class request: an int status, a message, one school name and a
 * list of that school's classes. Each class row gives an id, a name, and parent and student
 * counts, all as Strings.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 老师的幼儿园与班级（getTeacherClassList）
 */
public class SchoolClassObj {
    private int status;
    private String msg;
    /**
     * obj is a single object rather than a list, so one reply covers one school; getObj and
     * getClasskindergartenDOList both return null until set.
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
        private String kindergartenName;
        private List<ClasskindergartenDOListBean> classkindergartenDOList;

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public List<ClasskindergartenDOListBean> getClasskindergartenDOList() {
            return classkindergartenDOList;
        }

        public void setClasskindergartenDOList(List<ClasskindergartenDOListBean> classkindergartenDOList) {
            this.classkindergartenDOList = classkindergartenDOList;
        }

        public static class ClasskindergartenDOListBean {
            /**
             * Nothing here checks that classId is unique within the list.
             */
            private String classId;
            private String className;
            /**
             * Both counts are Strings, so summing them across classes needs parsing and handling
             * for null or non-numeric text.
             */
            private String parentNum;
            private String studentNum;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getParentNum() {
                return parentNum;
            }

            public void setParentNum(String parentNum) {
                this.parentNum = parentNum;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public void setStudentNum(String studentNum) {
                this.studentNum = studentNum;
            }
        }
    }
}
