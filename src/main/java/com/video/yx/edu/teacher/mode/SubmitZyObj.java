/*
 * Payload holding a class name, a kindergarten id and a list of StudentInfo entries that each
 * carry one student id. It has only plain getters and setters, with no checks on null or empty
 * values.
 */
package com.video.yx.edu.teacher.mode;

import com.video.yx.newlive.module.BaseEntityObj;

import java.util.List;

public class SubmitZyObj extends BaseEntityObj {

    private String className;
    private String kindergartenId;
    /**
     * Stays null until setClasskindergartenDOList is called; the getter returns the stored list
     * itself, so changes through it affect this object.
     */
    private List<StudentInfo> classkindergartenDOList;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public List<StudentInfo> getClasskindergartenDOList() {
        return classkindergartenDOList;
    }

    public void setClasskindergartenDOList(List<StudentInfo> classkindergartenDOList) {
        this.classkindergartenDOList = classkindergartenDOList;
    }

    public static class StudentInfo extends BaseEntityObj {

        private String studentId;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }
}
