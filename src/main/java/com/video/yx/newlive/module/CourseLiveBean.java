/*
 * A flat list-item model that holds every field of both nested entry types in LiveAndHuiKanBean
 * except isBackward, and adds an int itemTypeValue. A live room entry fills fields such as
 * roomDescribe, roomPicUrl and liveId. A recorded lesson entry fills fields such as lessonName,
 * coverUrl and transcribeAddress. Fields that do not apply to an entry stay null. Unlike the other
 * models here, it does not extend BaseEntityObj, so it is not Serializable.
 */
package com.video.yx.newlive.module;

/**
 * 专栏直播列表
 */
public class CourseLiveBean {

    /**
     * Matches the id of a recorded lesson entry; live room entries carry liveId instead.
     */
    private String id;
    private String userId;
    /**
     * Matches the nickname field of live room entries; recorded entries use nickName, so readers
     * must choose the field that the entry kind fills.
     */
    private String userNickname;
    private String roomDescribe;
    private String liveType;
    private String roomPicUrl;
    private String roomType;
    private String roomTypeName;
    private String liveId;
    /**
     * Both entry kinds keep audience count as a string, so it needs parsing before any numeric
     * use.
     */
    private String audienceCount;
    private String userNo;
    private String lessonName;
    private String entryMode;
    private String lessonType;
    private String coverUrl;
    /**
     * Matches the field of the same name on recorded lesson entries.
     */
    private String transcribeAddress;
    private String lessonTypeName;
    /**
     * Matches the nickname field of recorded lesson entries, separate from userNickname.
     */
    private String nickName;

    /**
     * The only int field, so it defaults to 0 rather than null. Neither nested entry type of
     * LiveAndHuiKanBean has this field, so copying from those entries leaves it at 0 unless it is
     * set.
     */
    private int itemTypeValue;
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLessonTypeName() {
        return lessonTypeName;
    }

    public void setLessonTypeName(String lessonTypeName) {
        this.lessonTypeName = lessonTypeName;
    }

    public String getTranscribeAddress() {
        return transcribeAddress;
    }

    public void setTranscribeAddress(String transcribeAddress) {
        this.transcribeAddress = transcribeAddress;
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

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns 0 when setItemTypeValue has never been called.
     */
    public int getItemTypeValue() {
        return itemTypeValue;
    }

    public void setItemTypeValue(int itemTypeValue) {
        this.itemTypeValue = itemTypeValue;
    }


}
