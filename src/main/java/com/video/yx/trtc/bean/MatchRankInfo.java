/*
 * Holds an int status and a list of ObjBean entries, each with a nickName, a photo and a sumNum
 * string. The list keeps the order it was given, and nothing here sorts entries by sumNum. Because
 * sumNum stays text, a numeric sort would need parsing first.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class MatchRankInfo implements Serializable {
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String nickName;
        private String photo;
        private String sumNum;

    
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSumNum() {
            return sumNum;
        }

        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }
}

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
