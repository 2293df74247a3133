/*
 * Holds a status, a message and a list of ObjBean rows. Each row has a group name, a nickname, a
 * photo and three String values: avgAccompany, sumAccompany and total. The rows stay in the order
 * the list was set; this class does not sort or rank them.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LoveGroupByLeaderBoardInfo implements Serializable {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public static class ObjBean implements Serializable {
        /**
         * A String that is not computed from sumAccompany or total here, so the three may
         * disagree. Every value is taken as supplied.
         */
        private String avgAccompany;
        private String lgGroupName;
        private String nickname;
        private String photo;
        private String sumAccompany;
        private String total;

    
        public String getAvgAccompany() {
            return avgAccompany;
        }

        public void setAvgAccompany(String avgAccompany) {
            this.avgAccompany = avgAccompany;
        }

        public String getLgGroupName() {
            return lgGroupName;
        }

        public void setLgGroupName(String lgGroupName) {
            this.lgGroupName = lgGroupName;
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

        public String getSumAccompany() {
            return sumAccompany;
        }

        public void setSumAccompany(String sumAccompany) {
            this.sumAccompany = sumAccompany;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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
