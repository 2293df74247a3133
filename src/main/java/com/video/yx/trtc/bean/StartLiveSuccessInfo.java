/*
 * Wraps msg and a String status around an ObjBean with group and super group ids, a String
 * upgradeLevel, an int like count, a double liveTotalFire, two string lists, whereisGoods,
 * recordId and roomId. Fields are only stored and returned, with lists shared by reference. Both
 * classes are Serializable.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class StartLiveSuccessInfo implements Serializable {
    private String msg;
    private ObjBean obj;
    /**
     * A String here, so comparing it with a numeric code needs string equality or parsing.
     */
    private String status;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so an ObjBean holds no link back to the outer object and can exist on
     * its own.
     */
    public static class ObjBean implements Serializable {
        private String superGroupId;
        private String groupId;
        /**
         * A String here but an int in PullLiveInfo.ObjBean, so values moved between the two need
         * conversion.
         */
        private String upgradeLevel;
        private int liveLikeNum;
        /**
         * The only double field in these beans, while PKMessage fire counts are int, so copying it
         * there truncates, e.g. 12.7 cast to int becomes 12.
         */
        private double liveTotalFire;
        /**
         * content and patrolContentList are separate lists; either may be null, and each getter
         * returns the stored reference.
         */
        private List<String> content;
        private List<String> patrolContentList;
        private String whereisGoods;
        private String recordId;
        private String roomId;

    
        public String getSuperGroupId() {
            return superGroupId;
        }

        public void setSuperGroupId(String superGroupId) {
            this.superGroupId = superGroupId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        public void setUpgradeLevel(String upgradeLevel) {
            this.upgradeLevel = upgradeLevel;
        }

        public int getLiveLikeNum() {
            return liveLikeNum;
        }

        public void setLiveLikeNum(int liveLikeNum) {
            this.liveLikeNum = liveLikeNum;
        }

        public double getLiveTotalFire() {
            return liveTotalFire;
        }

        public void setLiveTotalFire(double liveTotalFire) {
            this.liveTotalFire = liveTotalFire;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public List<String> getPatrolContentList() {
            return patrolContentList;
        }

        public void setPatrolContentList(List<String> patrolContentList) {
            this.patrolContentList = patrolContentList;
        }

        public String getWhereisGoods() {
            return whereisGoods;
        }

        public void setWhereisGoods(String whereisGoods) {
            this.whereisGoods = whereisGoods;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
