/*
 * Holds a response made of an int status, a message string and a list of per-user entries, each
 * with an id, user number, nickname, photo, sex and two experience fields. Every member is a plain
 * field with a getter and setter, and nothing validates or transforms the values.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class AudiencejinyanListInfo implements Serializable {
    private int status;
    private String msg;
    /**
     * Stays null until setObj is called. getObj hands back the same list reference, so changes
     * made through it are seen by every holder of this object.
     */
    private List<ObjBean> obj;

    public static class ObjBean implements Serializable {
        private String id;

        /**
         * experGrade is numeric and defaults to 0 when unset, while experLevel beside it is a
         * free-form string. The two are stored independently and nothing keeps them consistent.
         */
        private int experGrade;
        private String experLevel;
        private String nickname;
        private String photo;
        private int sex;
        private String userNo;

    
        public int getExperGrade() {
            return experGrade;
        }

        public void setExperGrade(int experGrade) {
            this.experGrade = experGrade;
        }

        public String getExperLevel() {
            return experLevel;
        }

        public void setExperLevel(String experLevel) {
            this.experLevel = experLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
}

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
}
