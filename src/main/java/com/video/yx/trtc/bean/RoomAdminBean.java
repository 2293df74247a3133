/*
 * Holds msg, an int status and an ArrayList of ObjBean entries with photo, nickname and userId
 * strings; RoomAdminObj is an empty Serializable nested class.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.util.ArrayList;

import java.io.Serializable;
public class RoomAdminBean implements Serializable {
    private String msg;
    /**
     * Declared as ArrayList rather than List, so setObj accepts only ArrayList instances and
     * getObj returns one.
     */
    private ArrayList<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String photo;

        private String nickname;
        private String userId;

    
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
}
    /**
     * Has no fields or methods, so an instance carries no data of its own.
     */
    public static class RoomAdminObj implements Serializable {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<ObjBean> getObj() {
        return obj;
    }

    public void setObj(ArrayList<ObjBean> obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
