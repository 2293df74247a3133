/*
 * Holds a status, a message and a list of entries with a user id, nickname, photo and an int
 * count.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 邀请排行
 */
public class InviterListBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String userId;
        private String nickname;
        private String photo;
        /**
         * An int, so it reads 0 for an entry without the field and can be compared or summed
         * without parsing.
         */
        private int inviteNum;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public int getInviteNum() {
            return inviteNum;
        }
    }
}
