/*
 * Holds a reply made of an int status, a message and a list of entries. Each entry gives an
 * lgGroupName, its member count, an accompany value count, a nickname and a photo.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class JoinLgListInfo implements Serializable {
    private int status;
    private String msg;
    /**
     * Null until set, and getObj returns this same list. A list set to empty and one never set
     * therefore differ: one is an empty list, the other null.
     */
    private List<ObjBean> obj;

    /**
     * Every value is stored and returned unchanged, and no field is required to be non-null.
     */
    public static class ObjBean implements Serializable {
        /**
         * Both counts are strings. Compare them numerically only after parsing, since text order
         * puts "10" before "9".
         */
        private String accompanyValueCount;
        private String lgGroupMemberCount;
        private String lgGroupName;
        private String nickname;
        private String photo;

    
        public String getAccompanyValueCount() {
            return accompanyValueCount;
        }

        public void setAccompanyValueCount(String accompanyValueCount) {
            this.accompanyValueCount = accompanyValueCount;
        }

        public String getLgGroupMemberCount() {
            return lgGroupMemberCount;
        }

        public void setLgGroupMemberCount(String lgGroupMemberCount) {
            this.lgGroupMemberCount = lgGroupMemberCount;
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
