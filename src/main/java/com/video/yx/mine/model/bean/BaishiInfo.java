/*
 * Holds a status, a message and a single object, not a list, with four string fields.
 */
package com.video.yx.mine.model.bean;

/**
 * 拜师：师父信息
 */
public class BaishiInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when the response had no obj, so check it before reading the nested fields.
     */
    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String photo;
        private String nickname;
        private String userNo;
        private String upgradeLevel;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }
    }
}
