/*
 * Models a status/msg envelope whose obj describes one activity (its id and title) and the artist
 * slots it recruits. Each slot holds artistType, peopleNumber, price, timelong and valuationType
 * as strings, with no parsing or checks. Like every field here, any of them is null when the
 * source leaves it out. All three levels implement Serializable, because Java serialization needs
 * every object in the graph to be Serializable before obj and its list can be written along with
 * the envelope.
 */
package com.video.yx.help.bean;

import java.io.Serializable;
import java.util.List;

/** 活动和它招募的艺人 */
public class ActiveBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String title;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        /**
         * May be null or empty; nothing here guarantees at least one slot.
         */
        private List<ActivityPersonnelBean> activityPersonnel;
        public List<ActivityPersonnelBean> getActivityPersonnel() { return activityPersonnel; }
        public void setActivityPersonnel(List<ActivityPersonnelBean> activityPersonnel) { this.activityPersonnel = activityPersonnel; }

        public static class ActivityPersonnelBean implements Serializable {
            private String artistType;
            public String getArtistType() { return artistType; }
            public void setArtistType(String artistType) { this.artistType = artistType; }
            /**
             * Counts and amounts in this class stay text, so a caller doing arithmetic must parse
             * them and handle null or non-numeric values.
             */
            private String peopleNumber;
            public String getPeopleNumber() { return peopleNumber; }
            public void setPeopleNumber(String peopleNumber) { this.peopleNumber = peopleNumber; }
            private String price;
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            private String timelong;
            public String getTimelong() { return timelong; }
            public void setTimelong(String timelong) { this.timelong = timelong; }
            private String valuationType;
            public String getValuationType() { return valuationType; }
            public void setValuationType(String valuationType) { this.valuationType = valuationType; }
        }
    }
}
