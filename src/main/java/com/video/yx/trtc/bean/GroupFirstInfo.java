/*
 * Holds a reply made of an int status and a single nested record for one member: an accompany day,
 * an accompany value, a contribute value, an int experience level, a nickname, a photo and sex.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class GroupFirstInfo implements Serializable {
    /**
     * A single object, not a list, and null until set.
     */
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * The accompany and contribute figures are strings, so a value like "1200" must be parsed
         * before it is compared with another member's. As text, "900" orders after "1200".
         */
        private String accompanyDay;
        private String accompanyValue;
        private String contributeValue;
        /**
         * Here experLevel is an int, unlike the string experLevel in AudiencejinyanListInfo, so
         * values cannot be copied between the two without conversion.
         */
        private int experLevel;
        private String nickname;
        private String photo;
        private int sex;

    
        public String getAccompanyDay() {
            return accompanyDay;
        }

        public void setAccompanyDay(String accompanyDay) {
            this.accompanyDay = accompanyDay;
        }

        public String getAccompanyValue() {
            return accompanyValue;
        }

        public void setAccompanyValue(String accompanyValue) {
            this.accompanyValue = accompanyValue;
        }

        public String getContributeValue() {
            return contributeValue;
        }

        public void setContributeValue(String contributeValue) {
            this.contributeValue = contributeValue;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public void setExperLevel(int experLevel) {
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
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
