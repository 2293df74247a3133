/*
 * Holds a response with an int status, a message and a list of ObjBean entries, each carrying ids,
 * display text, several state Strings, two String times and one long time. Only ObjBean implements
 * Serializable, so an entry can be serialized on its own but the whole QvList cannot. No field is
 * checked or copied by the accessors.
 */
package com.video.yx.edu.user.tsg.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 取书码：每个宝宝一项（getBookCode）
 */
public class QvList {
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
     * No serialVersionUID is declared, so the identifier is computed from the class shape; adding,
     * removing or retyping a field breaks reading instances serialized before the change.
     */
    public static class ObjBean implements Serializable {
        private String babyId;
        private String name;
        private String headUrl;
        private String grade;
        private String kindergartenName;
        /**
         * Stored as given; no link to any user object is checked.
         */
        private String parentsUserId;
        /**
         * check, state and platForm are free Strings; this class gives their values no meaning and
         * accepts null.
         */
        private String check;
        private String platForm;
        private String state;
        /**
         * startTime and serviceExpire are text while time is a long, so comparing time with either
         * needs parsing them first.
         */
        private String startTime;
        private String serviceExpire;
        /**
         * Reads 0 when never set, which is indistinguishable from a real value of 0.
         */
        private long time;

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

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public String getParentsUserId() {
            return parentsUserId;
        }

        public void setParentsUserId(String parentsUserId) {
            this.parentsUserId = parentsUserId;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getPlatForm() {
            return platForm;
        }

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getServiceExpire() {
            return serviceExpire;
        }

        public void setServiceExpire(String serviceExpire) {
            this.serviceExpire = serviceExpire;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
