/*
 * Holds a parsed server reply made of a status string, a message string and a list of video
 * entries of the imported PresonalVideoIndfo type. The class only stores what a caller or JSON
 * mapper puts in through its setters and hands it back through the getters, with no checks or
 * conversion. The nested ObjBean is a separate flat record of one video's fields, counts and
 * flags. It is not the element type of the obj list, so filling one does not fill the other.
 */
package com.video.yx.mine.model.bean;

import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;

import java.util.ArrayList;

public class PersonallVideoListInfo {

    private String msg;


    /**
     * May be null until setObj runs or when the reply carries no list. The getter returns this
     * same list object, so changes made through it are seen by every holder of this bean.
     */
    private ArrayList<PresonalVideoIndfo> obj;
    /**
     * This class never reads it, so comparing it to a success value is left to whoever reads the
     * bean.
     */
    private String status;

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

    public ArrayList<PresonalVideoIndfo> getObj() {
        return obj;
    }

    public void setObj(ArrayList<PresonalVideoIndfo> obj) {
        this.obj = obj;
    }

    /**
     * Flat per-video record in which counts, sizes and coordinates are all held as strings, so a
     * caller doing arithmetic must parse them and handle null or non-numeric text. For example,
     * likeNum "12" has to become 12 through Integer.parseInt before it can be incremented.
     */
    public static class ObjBean {

        private String advertUrl;
        private String audit_time;
        private String commentNum;
        private String iconHeight;
        private String iconVideoUrl;
        private String iconWidth;
        private String id;
        /**
         * The four is flags and whereisGoods start as false, and sellerShow as 0, when nothing
         * sets them, so an absent value cannot be told apart from a real false or 0.
         */
        private boolean isFans;
        private boolean isLike;
        private boolean isLive;
        private boolean isRelate;
        private String latitude;

        private String likeNum;
        private String longitude;
        private String nickName;
        private String photo;
        private String playNum;

        private String sceneId;
        private int sellerShow;
        private String shopId;
        private String showType;
        private String toNum;
        private String userId;
        /**
         * Typed as Object, so whatever value is set is kept as is, and callers must check its
         * runtime type before use.
         */
        private Object videoComment;
        private String videoDescribe;

        private String videoHeight;
        private String videoUrl;
        private String videoWidth;

        private boolean whereisGoods;

        /**
         * Returns the String field typed as Object, so callers must cast it or call toString to
         * use it as text. The setter still takes only a String.
         */
        public Object getIconHeight() {
            return iconHeight;
        }

        public void setIconHeight(String iconHeight) {
            this.iconHeight = iconHeight;
        }

        /**
         * Boolean accessors put an is prefix on top of the field's own is. Under JavaBeans naming,
         * isIsLike and setIsLike therefore describe a property named isLike, which matches the
         * field.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public Object getVideoComment() {
            return videoComment;
        }

        public void setVideoComment(Object videoComment) {
            this.videoComment = videoComment;
        }

        public String getIconVideoUrl() {
            return iconVideoUrl;
        }

        public void setIconVideoUrl(String iconVideoUrl) {
            this.iconVideoUrl = iconVideoUrl;
        }

        /**
         * Latitude and longitude are stored as text, so any distance math needs Double.parseDouble
         * on both and a guard for null.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public boolean isWhereisGoods() {
            return whereisGoods;
        }

        public void setWhereisGoods(boolean whereisGoods) {
            this.whereisGoods = whereisGoods;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(String videoHeight) {
            this.videoHeight = videoHeight;
        }

        public String getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(String videoWidth) {
            this.videoWidth = videoWidth;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public boolean isIsLive() {
            return isLive;
        }

        public void setIsLive(boolean isLive) {
            this.isLive = isLive;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isIsRelate() {
            return isRelate;
        }

        public void setIsRelate(boolean isRelate) {
            this.isRelate = isRelate;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getToNum() {
            return toNum;
        }

        public void setToNum(String toNum) {
            this.toNum = toNum;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getIconWidth() {
            return iconWidth;
        }

        public void setIconWidth(String iconWidth) {
            this.iconWidth = iconWidth;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public boolean isIsFans() {
            return isFans;
        }

        public void setIsFans(boolean isFans) {
            this.isFans = isFans;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVideoDescribe() {
            return videoDescribe;
        }

        public void setVideoDescribe(String videoDescribe) {
            this.videoDescribe = videoDescribe;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Plain int with no range check, so whatever value is set comes back unchanged.
         */
        public int getSellerShow() {
            return sellerShow;
        }

        public void setSellerShow(int sellerShow) {
            this.sellerShow = sellerShow;
        }
    }
}
