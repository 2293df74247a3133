/*
 * Response model for PK history: a string status and message plus a list of HistoryObj records.
 * Each record keeps the own and rival values side by side in parallel fields. Most fields are
 * strings, and startTime is a long.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * pk 历史记录数据
 */
public class PKRecordHistoryObj extends BaseEntityObj{

    /**
     * A String, so any success check has to compare text rather than a number.
     */
    private String status;
    private String msg;
    /**
     * Stays null when the response has no list, not empty.
     */
    private List<HistoryObj> obj;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HistoryObj> getObj() {
        return obj;
    }

    public void setObj(List<HistoryObj> obj) {
        this.obj = obj;
    }

    /**
     * One past PK, with matching own and rival fields for nickname, photo, user id, user number
     * and heat.
     */
    public static class HistoryObj extends BaseEntityObj{
        private  String id ;  //pk id
        private  String ownNickname ;  //我主播的昵称
        private  String rivalNickname ;  //pk对手的昵称
        private  String ownPhoto ;     //我的头像
        private  String rivalPhoto ;    //对手的头像
        private  String ownUserId   ;   //我的用户id
        private  String rivalUserId  ;  //对手的用户id
        private  String rivalUserNo  ;  //对手的用户编号
        private  String ownUserNo  ;  //我的用户编号
        /**
         * A text time held separately from the numeric startTime; nothing here converts one to the
         * other.
         */
        private  String time ;  //pk的时间
        /**
         * Heat is kept as a string, so it must be parsed before comparing. Compared as text, "900"
         * sorts after "1000", the wrong order for numbers.
         */
        private  String ownFire  ;  //我的pk热度
        private  String rivalFire  ;  //对手的pk热度
        /**
         * These three status fields are free strings; no set of allowed values is defined here.
         */
        private  String pkType  ;  //pk的状态
        private  String isForceStop  ;  //是否强制停止
        private  String stopFlag  ;  //谁强制停止的
        /**
         * A long that is never set stays 0, so 0 cannot be told apart from a missing start time.
         */
        private long  startTime  ;  //pk开始的时间戳

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwnNickname() {
            return ownNickname;
        }

        public void setOwnNickname(String ownNickname) {
            this.ownNickname = ownNickname;
        }

        public String getRivalNickname() {
            return rivalNickname;
        }

        public void setRivalNickname(String rivalNickname) {
            this.rivalNickname = rivalNickname;
        }

        public String getOwnPhoto() {
            return ownPhoto;
        }

        public void setOwnPhoto(String ownPhoto) {
            this.ownPhoto = ownPhoto;
        }

        public String getRivalPhoto() {
            return rivalPhoto;
        }

        public void setRivalPhoto(String rivalPhoto) {
            this.rivalPhoto = rivalPhoto;
        }

        public String getOwnUserId() {
            return ownUserId;
        }

        public void setOwnUserId(String ownUserId) {
            this.ownUserId = ownUserId;
        }

        public String getRivalUserId() {
            return rivalUserId;
        }

        public void setRivalUserId(String rivalUserId) {
            this.rivalUserId = rivalUserId;
        }

        public String getRivalUserNo() {
            return rivalUserNo;
        }

        public void setRivalUserNo(String rivalUserNo) {
            this.rivalUserNo = rivalUserNo;
        }

        public String getOwnUserNo() {
            return ownUserNo;
        }

        public void setOwnUserNo(String ownUserNo) {
            this.ownUserNo = ownUserNo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOwnFire() {
            return ownFire;
        }

        public void setOwnFire(String ownFire) {
            this.ownFire = ownFire;
        }

        public String getRivalFire() {
            return rivalFire;
        }

        public void setRivalFire(String rivalFire) {
            this.rivalFire = rivalFire;
        }

        /**
         * Returns 0 when no start time has been set.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getPkType() {
            return pkType;
        }

        public void setPkType(String pkType) {
            this.pkType = pkType;
        }

        public String getIsForceStop() {
            return isForceStop;
        }

        public void setIsForceStop(String isForceStop) {
            this.isForceStop = isForceStop;
        }

        public String getStopFlag() {
            return stopFlag;
        }

        public void setStopFlag(String stopFlag) {
            this.stopFlag = stopFlag;
        }
    }
}
