/*
 * Holds the reply of a class address-book request: an int status, a message and one ObjBean
 * describing a class, its school, its teacher and its counts, plus one entry per child. The counts
 * are Strings, so they must be parsed before any arithmetic. No class here is Serializable or
 * Parcelable, so none can be put into an Intent as it is.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 班级通讯录（getClassAddressList）
 */
public class ClassAddressBookInfo {
    private int status;
    private String msg;
    /**
     * obj and its entry list are both null until set, so a reader must check each before
     * iterating.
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
        private String className;
        private String kindergartenName;
        private String teacherName;
        private String studentNo;
        private String parentNum;
        /**
         * The entries keep the order in which they were set; nothing here sorts them or removes
         * duplicates by babyId.
         */
        private List<ClassAddressInfoDOListBean> classAddressInfoDOList;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getParentNum() {
            return parentNum;
        }

        public void setParentNum(String parentNum) {
            this.parentNum = parentNum;
        }

        public List<ClassAddressInfoDOListBean> getClassAddressInfoDOList() {
            return classAddressInfoDOList;
        }

        public void setClassAddressInfoDOList(List<ClassAddressInfoDOListBean> classAddressInfoDOList) {
            this.classAddressInfoDOList = classAddressInfoDOList;
        }

        public static class ClassAddressInfoDOListBean {
            private String babyId;
            private String stuName;
            private String sex;
            /**
             * Stored as a String, so leading zeros and a plus sign survive; nothing here checks
             * the format.
             */
            private String telphone;
            /**
             * A per-row selection flag: it starts false and only setCheck changes it, so a screen
             * can track which children are ticked.
             */
            private boolean check;

            public String getBabyId() {
                return babyId;
            }

            public void setBabyId(String babyId) {
                this.babyId = babyId;
            }

            public String getStuName() {
                return stuName;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
