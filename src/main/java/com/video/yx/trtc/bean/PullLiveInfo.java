/*
 * Groups an outer msg and status with an ObjBean carrying an FLV push URL string, group and super
 * group ids, a live record id, a shop id, like count, room type, level and several tf flags, plus
 * two string lists. Every accessor stores or returns its field as is, and lists are shared by
 * reference, not copied. Both classes are Serializable, so the object can be written whole.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field changes it, and copies serialized before the change no longer read back.
 */
public class PullLiveInfo implements Serializable {
    private String msg;
    /**
     * Null until setObj; all room data sits inside it.
     */
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String anchPushUrlFlv;
        /**
         * content and patrolContentList are separate string lists; either can be null, and the
         * getter hands back the caller's own list, so editing it changes this object.
         */
        private List<String> content;
        private String groupId;
        /**
         * likeNum and upgradeLevel are int here, while StartLiveSuccessInfo keeps upgradeLevel as
         * a String, so values moved between the two need conversion.
         */
        private int likeNum;
        private String liveRecId;
        private int liveRoomType;
        private List<String> patrolContentList;
        private int sellerShow;
        private String shopId;
        private String superGroupId;
        /**
         * The tf fields are ints except tfSuperManager, which is a String, so that one needs
         * equals while the rest compare numerically.
         */
        private int tfGoods;
        private int tfManager;
        /**
         * The field and its accessor pair share this spelling; renaming one without the others
         * splits them.
         */
        private int tfOpeanGroup;
        private String tfSuperManager;
        private int upgradeLevel;

    
        public String getAnchPushUrlFlv() {
            return anchPushUrlFlv;
        }

        public void setAnchPushUrlFlv(String anchPushUrlFlv) {
            this.anchPushUrlFlv = anchPushUrlFlv;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getLiveRecId() {
            return liveRecId;
        }

        public void setLiveRecId(String liveRecId) {
            this.liveRecId = liveRecId;
        }

        public int getLiveRoomType() {
            return liveRoomType;
        }

        public void setLiveRoomType(int liveRoomType) {
            this.liveRoomType = liveRoomType;
        }

        public List<String> getPatrolContentList() {
            return patrolContentList;
        }

        public void setPatrolContentList(List<String> patrolContentList) {
            this.patrolContentList = patrolContentList;
        }

        public int getSellerShow() {
            return sellerShow;
        }

        public void setSellerShow(int sellerShow) {
            this.sellerShow = sellerShow;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getSuperGroupId() {
            return superGroupId;
        }

        public void setSuperGroupId(String superGroupId) {
            this.superGroupId = superGroupId;
        }

        public int getTfGoods() {
            return tfGoods;
        }

        public void setTfGoods(int tfGoods) {
            this.tfGoods = tfGoods;
        }

        public int getTfManager() {
            return tfManager;
        }

        public void setTfManager(int tfManager) {
            this.tfManager = tfManager;
        }

        public int getTfOpeanGroup() {
            return tfOpeanGroup;
        }

        public void setTfOpeanGroup(int tfOpeanGroup) {
            this.tfOpeanGroup = tfOpeanGroup;
        }

        public String getTfSuperManager() {
            return tfSuperManager;
        }

        public void setTfSuperManager(String tfSuperManager) {
            this.tfSuperManager = tfSuperManager;
        }

        public int getUpgradeLevel() {
            return upgradeLevel;
        }

        public void setUpgradeLevel(int upgradeLevel) {
            this.upgradeLevel = upgradeLevel;
        }
}

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
