/*
 * Holds a status code, a message and a list of child entries, each with an id, a name, a head
 * picture value, a grade, a kindergarten id and name, and a jfType value. Only the entry type is
 * Serializable, so an entry can be written with Java serialization on its own, while writing the
 * outer wrapper throws NotSerializableException.
 */
package com.video.yx.edu.user.tsg.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 我的宝宝（getmyBabyInfo）；ObjBean 也作为当前宝宝存入偏好（babyInfo）
 */
public class BabyList {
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

    /**
     * Serializable works here because every field is a String, which is itself Serializable;
     * adding a field of a non-serializable type would make writing an entry throw
     * NotSerializableException.
     */
    public static class ObjBean implements Serializable {
        private String babyId;
        private String name;
        private String headUrl;
        private String grade;
        private String kindergartenId;
        private String kindergartenName;
        /**
         * Kept as the String given; this class attaches no meaning or allowed values to it.
         */
        private String jfType;

        public String getBabyId() {
            return babyId;
        }

        public void setBabyId(String babyId) {
            this.babyId = babyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getKindergartenId() {
            return kindergartenId;
        }

        public void setKindergartenId(String kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public String getJfType() {
            return jfType;
        }

        public void setJfType(String jfType) {
            this.jfType = jfType;
        }
    }
}
