/*
 * Response envelope for a live room list: a status code, a message, and room entries in obj. The
 * nested ObjBean holds one room's identity, owner, display texts, access settings and live
 * counters. Both classes only store values through getters and setters. ObjBean is Serializable
 * but the outer envelope is not, so Java serialization applies only to single room entries.
 */
package com.tencent.qcloud.uikit.livebean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间列表
 */
public class RoomListInfo {

    /**
     * status is a bare int code; this class defines no success value, so callers decide how to
     * read it.
     */
    private int status;
    private String msg;
    /**
     * obj is null on a new object until setObj runs; check it before iterating.
     */
    private List<ObjBean> obj;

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

    /**
     * Static nested, so it can be created without an outer instance; its fields are all Strings
     * and ints.
     */
    public static class ObjBean implements Serializable {
        private String id;              //直播间id
        private String userId;          //主播id
        private String nickName;
        private String photo;
        private String roomNo;
        private String recordId;        //直播记录id
        private String roomName;
        private String roomDescribe;
        private String roomPicUrl;
        /**
         * liveMoney is text, not a number; parse it before doing any arithmetic.
         */
        private String liveMoney;
        private String livePassword;
        private String groupId;         //群组id
        /**
         * roomType and tfTeach are free text here; no allowed values are enforced.
         */
        private String roomType;
        private String tfTeach;
        private String listName;        //榜单名
        /**
         * showType is text, unlike the int fields that follow.
         */
        private String showType;
        /**
         * maxpv and the int flags below are 0 on a new object.
         */
        private int maxpv;              //人气
        /**
         * pkStatus is an int rather than a boolean; callers interpret its values.
         */
        private int pkStatus;           //是否在PK
        private int tfRp;               //是否有红包
        /**
         * Example: 2 and 3 both mean a paid room; branch on the value, since no helper here groups
         * them.
         */
        private int passwordOrAes;      //0 公开 1 密码 2、3 收费

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomDescribe() {
            return roomDescribe;
        }

        public void setRoomDescribe(String roomDescribe) {
            this.roomDescribe = roomDescribe;
        }

        public String getRoomPicUrl() {
            return roomPicUrl;
        }

        public void setRoomPicUrl(String roomPicUrl) {
            this.roomPicUrl = roomPicUrl;
        }

        public String getLiveMoney() {
            return liveMoney;
        }

        public void setLiveMoney(String liveMoney) {
            this.liveMoney = liveMoney;
        }

        public String getLivePassword() {
            return livePassword;
        }

        public void setLivePassword(String livePassword) {
            this.livePassword = livePassword;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getTfTeach() {
            return tfTeach;
        }

        public void setTfTeach(String tfTeach) {
            this.tfTeach = tfTeach;
        }
        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        /**
         * Returns the count as received, with no formatting applied.
         */
        public int getMaxpv() {
            return maxpv;
        }

        public void setMaxpv(int maxpv) {
            this.maxpv = maxpv;
        }

        public int getPkStatus() {
            return pkStatus;
        }

        public void setPkStatus(int pkStatus) {
            this.pkStatus = pkStatus;
        }

        public int getTfRp() {
            return tfRp;
        }

        public void setTfRp(int tfRp) {
            this.tfRp = tfRp;
        }

        /**
         * Returns the raw code; callers map 0, 1 and 2 or 3 to public, password and paid rooms
         * themselves.
         */
        public int getPasswordOrAes() {
            return passwordOrAes;
        }

        public void setPasswordOrAes(int passwordOrAes) {
            this.passwordOrAes = passwordOrAes;
        }
    }
}
