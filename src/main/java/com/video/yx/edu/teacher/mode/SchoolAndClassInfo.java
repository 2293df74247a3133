/*
 * Data holders for a school and its classes. A SchoolAndClassInfo carries a title and a list of
 * ObjBean entries, one per class, each holding ids and counts as strings plus selection state.
 * ChooseClassAndSchoolView reads isCheck and studentAllId to draw each row's state, and
 * ClassAddressBookView reads the class name and the counts.
 */
package com.video.yx.edu.teacher.mode;

import com.video.yx.newlive.module.BaseEntityObj;

import java.util.List;

public class SchoolAndClassInfo extends BaseEntityObj {

    private String schoolTitle;
    private List<ObjBean> objBeanList;

    public String getSchoolTitle() {
        return schoolTitle;
    }

    public void setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
    }

    public List<ObjBean> getObjBeanList() {
        return objBeanList;
    }

    public void setObjBeanList(List<ObjBean> objBeanList) {
        this.objBeanList = objBeanList;
    }

    public static class ObjBean extends BaseEntityObj {

        private String classId;
        private String className;
        /**
         * Kept as a string and shown as-is by ClassAddressBookView, so no number parsing happens
         * on it.
         */
        private String parentNum;
        private String studentNum;

        /**
         * When true, ChooseClassAndSchoolView labels the whole class as chosen and ignores
         * studentAllId for its label.
         */
        private boolean isCheck;

        /**
         * Comma-separated student ids; the picker counts entries by splitting on commas, so
         * "12,15,20" shows 3 students, while a null or empty value shows the not-selected label.
         */
        private String studentAllId;

        public String getStudentAllId() {
            return studentAllId;
        }

        public void setStudentAllId(String studentAllId) {
            this.studentAllId = studentAllId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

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
