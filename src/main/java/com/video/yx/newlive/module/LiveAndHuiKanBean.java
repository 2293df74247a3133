/*
 * Response model with a string status and message plus an obj holding two lists: live room entries
 * in teachLiveList and recorded lesson entries in teachRecordList. Every nested class extends
 * BaseEntityObj, so the whole object tree is Serializable. All fields start as null and are only
 * filled through the setters, so any list or field missing from the input stays null.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 本人直播和回看数据类
 */
public class LiveAndHuiKanBean extends BaseEntityObj {

    /**
     * Kept as a String, so a success check has to compare text, for example "200".equals(status),
     * not a number.
     */
    private String status;
    /**
     * Stays null when the response has no obj, so callers must check it before reading either
     * list.
     */
    private ObjBean obj;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored object itself; there is no empty default.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Groups the current live rooms and the recorded lessons of one response.
     */
    public static class ObjBean extends BaseEntityObj {
        /**
         * Null when absent, not an empty list.
         */
        private List<TeachLiveListBean> teachLiveList;
        private List<TeachRecordListBean> teachRecordList;

        /**
         * Returns the stored list reference, so changes a caller makes to it also change this
         * bean.
         */
        public List<TeachLiveListBean> getTeachLiveList() {
            return teachLiveList;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setTeachLiveList(List<TeachLiveListBean> teachLiveList) {
            this.teachLiveList = teachLiveList;
        }

        /**
         * Returns the stored list reference directly and may be null.
         */
        public List<TeachRecordListBean> getTeachRecordList() {
            return teachRecordList;
        }

        public void setTeachRecordList(List<TeachRecordListBean> teachRecordList) {
            this.teachRecordList = teachRecordList;
        }

        /**
         * One live room entry. Its fields have matching fields of the same name in CourseLiveBean.
         */
        public static class TeachLiveListBean extends BaseEntityObj {

            /**
             * The room owner's user id; recorded entries also carry a userId.
             */
            private String userId;
            private String userNickname;
            private String roomDescribe;
            private String liveType;
            private String roomPicUrl;
            private String roomType;
            private String roomTypeName;
            /**
             * The live room id, separate from the id that recorded entries carry.
             */
            private String liveId;
            /**
             * A string here as in the recorded entries, so it needs parsing before any numeric
             * use.
             */
            private String audienceCount;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public String getRoomDescribe() {
                return roomDescribe;
            }

            public void setRoomDescribe(String roomDescribe) {
                this.roomDescribe = roomDescribe;
            }

            public String getLiveType() {
                return liveType;
            }

            public void setLiveType(String liveType) {
                this.liveType = liveType;
            }

            public String getRoomPicUrl() {
                return roomPicUrl;
            }

            public void setRoomPicUrl(String roomPicUrl) {
                this.roomPicUrl = roomPicUrl;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getAudienceCount() {
                return audienceCount;
            }

            public void setAudienceCount(String audienceCount) {
                this.audienceCount = audienceCount;
            }

            public String getRoomType() {
                return roomType;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }
        }

        /**
         * One recorded lesson entry. Its fields have matching fields in CourseLiveBean, except
         * isBackward.
         */
        public static class TeachRecordListBean extends BaseEntityObj {

            /**
             * The lesson record id, separate from the liveId of live entries.
             */
            private String id;
            private String userId;
            private String lessonName;
            private String lessonTypeName;
            private String entryMode;
            private String userNo;
            private String audienceCount;
            private String coverUrl;
            /**
             * Kept as a free string with no fixed values defined here, and it has no matching
             * field in CourseLiveBean.
             */
            private String isBackward;
            /**
             * Matches the field of the same name in CourseLiveBean.
             */
            private String transcribeAddress;
            private String lessonType;
            /**
             * Recorded entries name this field nickName, while live entries use userNickname.
             */
            private String nickName;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }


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

            public String getLessonName() {
                return lessonName;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public String getLessonTypeName() {
                return lessonTypeName;
            }

            public void setLessonTypeName(String lessonTypeName) {
                this.lessonTypeName = lessonTypeName;
            }

            public String getEntryMode() {
                return entryMode;
            }

            public void setEntryMode(String entryMode) {
                this.entryMode = entryMode;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
            }

            public String getAudienceCount() {
                return audienceCount;
            }

            public void setAudienceCount(String audienceCount) {
                this.audienceCount = audienceCount;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getIsBackward() {
                return isBackward;
            }

            public void setIsBackward(String isBackward) {
                this.isBackward = isBackward;
            }

            public String getTranscribeAddress() {
                return transcribeAddress;
            }

            public void setTranscribeAddress(String transcribeAddress) {
                this.transcribeAddress = transcribeAddress;
            }

            public String getLessonType() {
                return lessonType;
            }

            public void setLessonType(String lessonType) {
                this.lessonType = lessonType;
            }
        }
    }
}
