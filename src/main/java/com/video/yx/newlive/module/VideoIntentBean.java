/*
 * Bundles the identifiers, author, address, description and display mode of one video as plain
 * fields, all strings except fire. Because fire is a primitive boolean, isFire() returns false
 * until setFire(true) is called. Lesson and chapter ids sit beside id, liveId and roomId, and
 * nothing requires any of them to be set.
 */
package com.video.yx.newlive.module;

/**
 * 打开回看播放页（EducationVideoStartActivity）时带的视频信息
 */
public class VideoIntentBean extends BaseEntityObj {
    /**
     * id is separate from liveId, roomId, lessonId and lessonChapterId; each is set on its own,
     * and none is derived from another.
     */
    private String id;
    private String liveId;
    private String roomId;
    private String lessonId;
    private String lessonChapterId;
    private String authorUserId;
    private String authorUseName;
    private String videoUrl;
    private String videoDesc;
    /**
     * "screen" 为只看视频（全屏，无讲义与讨论区）
     */
    private String type;
    /**
     * 是否为付费（非免费）内容
     */
    private boolean fire;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonChapterId() {
        return lessonChapterId;
    }

    public void setLessonChapterId(String lessonChapterId) {
        this.lessonChapterId = lessonChapterId;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorUseName() {
        return authorUseName;
    }

    public void setAuthorUseName(String authorUseName) {
        this.authorUseName = authorUseName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    /**
     * Compare with "screen".equals(getType()), which stays false for null and for any other value.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFire() {
        return fire;
    }

    public void setFire(boolean fire) {
        this.fire = fire;
    }
}
