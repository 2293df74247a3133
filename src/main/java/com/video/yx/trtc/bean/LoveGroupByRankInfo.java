/*
 * Holds an ObjBean with an int total beside a list of LivelgAudienceListBean entries, plus an int
 * status at the top. Each entry carries accompanyDay and accompanyValue as Strings and experLevel
 * and sex as ints. The list keeps the order it was set in, and nothing here sorts or compares
 * entries.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LoveGroupByRankInfo implements Serializable {
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Stored apart from the list and never derived from it. With a total of 50 and a list of
         * 20 entries, both values are kept as given, so callers must not assume total equals
         * getLivelgAudienceList().size().
         */
        private int total;
        private List<LivelgAudienceListBean> livelgAudienceList;

        public static class LivelgAudienceListBean implements Serializable {
            private String accompanyDay;
            private String accompanyValue;
            /**
             * experLevel and sex read 0 until set, so an unset value looks the same as a supplied
             * 0.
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
    
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<LivelgAudienceListBean> getLivelgAudienceList() {
            return livelgAudienceList;
        }

        public void setLivelgAudienceList(List<LivelgAudienceListBean> livelgAudienceList) {
            this.livelgAudienceList = livelgAudienceList;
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
