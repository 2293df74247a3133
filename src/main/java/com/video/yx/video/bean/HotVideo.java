/*
 * Serializable response model for a video feed: an int status, a message and a list of video
 * entries. Each entry carries the video's identity, author, media URLs and sizes, counters,
 * relationship flags, shop and advert data, location, a sort number and an optional nested comment
 * preview. All members are plain accessors with no validation or derived values. String fields
 * read null and primitive fields read 0 or false until set; the one field with a default,
 * showType, starts as "1".
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 视频流（推荐、关注、附近） */
public class HotVideo implements Serializable {
    /**
     * Status is an int here, while several sibling response beans store it as a string, so
     * comparisons must match this type.
     */
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * The list reference is stored as given, with no copy, so changes to the caller's list show up
     * here.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    /**
     * One video in the feed. Nothing is derived, so every value must be set explicitly or come
     * from deserialization.
     */
    public static class DataBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        /**
         * A separate string identifier kept alongside id; no code here links the two.
         */
        private String uuId;
        public String getUuId() { return uuId; }
        public void setUuId(String uuId) { this.uuId = uuId; }
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private String videoUrl;
        public String getVideoUrl() { return videoUrl; }
        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
        private String iconVideoUrl;
        public String getIconVideoUrl() { return iconVideoUrl; }
        public void setIconVideoUrl(String iconVideoUrl) { this.iconVideoUrl = iconVideoUrl; }
        private String videoDescribe;
        public String getVideoDescribe() { return videoDescribe; }
        public void setVideoDescribe(String videoDescribe) { this.videoDescribe = videoDescribe; }
        /**
         * Only a getter is declared, so this list stays null unless something fills the field
         * without a setter.
         */
        private List<String> topicIds;
        public List<String> getTopicIds() { return topicIds; }
        /**
         * Video and cover sizes are strings, so layout code must parse them and handle null or
         * non-numeric text.
         */
        private String videoWidth;
        public String getVideoWidth() { return videoWidth; }
        public void setVideoWidth(String videoWidth) { this.videoWidth = videoWidth; }
        private String videoHeight;
        public String getVideoHeight() { return videoHeight; }
        public void setVideoHeight(String videoHeight) { this.videoHeight = videoHeight; }
        private String iconWidth;
        public String getIconWidth() { return iconWidth; }
        public void setIconWidth(String iconWidth) { this.iconWidth = iconWidth; }
        private String iconHeight;
        public String getIconHeight() { return iconHeight; }
        public void setIconHeight(String iconHeight) { this.iconHeight = iconHeight; }
        /**
         * Counters are strings rather than numbers, so they can't be incremented in place without
         * parsing and formatting.
         */
        private String likeNum;
        public String getLikeNum() { return likeNum; }
        public void setLikeNum(String likeNum) { this.likeNum = likeNum; }
        private String commentNum;
        public String getCommentNum() { return commentNum; }
        public void setCommentNum(String commentNum) { this.commentNum = commentNum; }
        private String toNum;
        public String getToNum() { return toNum; }
        public void setToNum(String toNum) { this.toNum = toNum; }
        private String playNum;
        public String getPlayNum() { return playNum; }
        public void setPlayNum(String playNum) { this.playNum = playNum; }
        /**
         * These flags default to false, so an entry never given these values reports false for
         * each.
         */
        private boolean like;
        public boolean isLike() { return like; }
        public void setLike(boolean like) { this.like = like; }
        private boolean relate;
        public boolean isRelate() { return relate; }
        public void setRelate(boolean relate) { this.relate = relate; }
        private boolean fans;
        public boolean isFans() { return fans; }
        public void setFans(boolean fans) { this.fans = fans; }
        private boolean live;
        public boolean isLive() { return live; }
        public void setLive(boolean live) { this.live = live; }
        private boolean whereisGoods;
        public boolean isWhereisGoods() { return whereisGoods; }
        public void setWhereisGoods(boolean whereisGoods) { this.whereisGoods = whereisGoods; }
        private String shopId;
        public String getShopId() { return shopId; }
        public void setShopId(String shopId) { this.shopId = shopId; }
        /**
         * Plain int that reads 0 when never set.
         */
        private int sellerShow;
        public int getSellerShow() { return sellerShow; }
        public void setSellerShow(int sellerShow) { this.sellerShow = sellerShow; }
        /**
         * setShowType accepts null and overwrites this default, so readers can't assume a non-null
         * value after a set.
         */
        private String showType = "1"; // rows rebuilt from the local tables carry none
        public String getShowType() { return showType; }
        public void setShowType(String showType) { this.showType = showType; }
        private String advertUrl;
        public String getAdvertUrl() { return advertUrl; }
        public void setAdvertUrl(String advertUrl) { this.advertUrl = advertUrl; }
        /**
         * Stored as a string, with no parsing or time-zone handling in this class.
         */
        private String audit_time;
        public String getAudit_time() { return audit_time; }
        public void setAudit_time(String audit_time) { this.audit_time = audit_time; }
        /**
         * Coordinates are strings, so distance or map code must parse them first; null means
         * unset.
         */
        private String latitude;
        public String getLatitude() { return latitude; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        private String longitude;
        public String getLongitude() { return longitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
        private String sceneId;
        public String getSceneId() { return sceneId; }
        public void setSceneId(String sceneId) { this.sceneId = sceneId; }
        /**
         * Plain int sort key; this class applies no ordering with it.
         */
        private int sortNum;
        public int getSortNum() { return sortNum; }
        public void setSortNum(int sortNum) { this.sortNum = sortNum; }
        private String buyCheerUserNo;
        public String getBuyCheerUserNo() { return buyCheerUserNo; }
        public void setBuyCheerUserNo(String buyCheerUserNo) { this.buyCheerUserNo = buyCheerUserNo; }
        /**
         * Nested comment preview that is null when never set, so readers must null-check it before
         * reading its fields.
         */
        private VideoCommentBean videoComment;
        public VideoCommentBean getVideoComment() { return videoComment; }
        public void setVideoComment(VideoCommentBean videoComment) { this.videoComment = videoComment; }
        /**
         * Nickname, text and photo of that comment, all strings, null until set.
         */
        public static class VideoCommentBean implements Serializable {
            private String nickname;
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            private String content;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            private String photo;
            public String getPhoto() { return photo; }
            public void setPhoto(String photo) { this.photo = photo; }
        }
    }
}
