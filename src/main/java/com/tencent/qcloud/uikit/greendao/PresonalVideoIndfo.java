package com.tencent.qcloud.uikit.greendao;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PresonalVideoIndfo {
    @Id(autoincrement = true)
    private Long index;//索引

    private String id;

    private String iconHeight;
    private boolean isLike;
    private String videoComment;
    private String iconVideoUrl;
    private String latitude;
    private boolean whereisGoods;
    private String likeNum;
    private String videoHeight;
    private String videoWidth;
    private String audit_time;
    private boolean isLive;
    private String videoUrl;
    private boolean isRelate;
    private String sceneId;
    private String showType;
    private String shopId;
    private String toNum;
    private String longitude;
    private String advertUrl;
    private String iconWidth;
    private String nickName;
    private String playNum;
    private boolean isFans;
    private String photo;
    private String userId;
    private String videoDescribe;
    private String commentNum;
    private String videoTitle;
    private int sellerShow;
    private int type;


    @Generated(hash = 1694703688)
    public PresonalVideoIndfo(Long index, String id, String iconHeight,
            boolean isLike, String videoComment, String iconVideoUrl,
            String latitude, boolean whereisGoods, String likeNum,
            String videoHeight, String videoWidth, String audit_time,
            boolean isLive, String videoUrl, boolean isRelate, String sceneId,
            String showType, String shopId, String toNum, String longitude,
            String advertUrl, String iconWidth, String nickName, String playNum,
            boolean isFans, String photo, String userId, String videoDescribe,
            String commentNum, String videoTitle, int sellerShow, int type) {
        this.index = index;
        this.id = id;
        this.iconHeight = iconHeight;
        this.isLike = isLike;
        this.videoComment = videoComment;
        this.iconVideoUrl = iconVideoUrl;
        this.latitude = latitude;
        this.whereisGoods = whereisGoods;
        this.likeNum = likeNum;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        this.audit_time = audit_time;
        this.isLive = isLive;
        this.videoUrl = videoUrl;
        this.isRelate = isRelate;
        this.sceneId = sceneId;
        this.showType = showType;
        this.shopId = shopId;
        this.toNum = toNum;
        this.longitude = longitude;
        this.advertUrl = advertUrl;
        this.iconWidth = iconWidth;
        this.nickName = nickName;
        this.playNum = playNum;
        this.isFans = isFans;
        this.photo = photo;
        this.userId = userId;
        this.videoDescribe = videoDescribe;
        this.commentNum = commentNum;
        this.videoTitle = videoTitle;
        this.sellerShow = sellerShow;
        this.type = type;
    }

    @Generated(hash = 1280605035)
    public PresonalVideoIndfo() {
    }

    public Long getIndex() {
        return this.index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconHeight() {
        return this.iconHeight;
    }

    public void setIconHeight(String iconHeight) {
        this.iconHeight = iconHeight;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getVideoComment() {
        return this.videoComment;
    }

    public void setVideoComment(String videoComment) {
        this.videoComment = videoComment;
    }

    public String getIconVideoUrl() {
        return this.iconVideoUrl;
    }

    public void setIconVideoUrl(String iconVideoUrl) {
        this.iconVideoUrl = iconVideoUrl;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean getWhereisGoods() {
        return this.whereisGoods;
    }

    public void setWhereisGoods(boolean whereisGoods) {
        this.whereisGoods = whereisGoods;
    }

    public String getLikeNum() {
        return TextUtils.isEmpty(likeNum) ? "0" : likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getVideoHeight() {
        return this.videoHeight;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getVideoWidth() {
        return this.videoWidth;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getAudit_time() {
        return this.audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public boolean getIsLive() {
        return this.isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getIsRelate() {
        return this.isRelate;
    }

    public void setIsRelate(boolean isRelate) {
        this.isRelate = isRelate;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getShowType() {
        return this.showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getShopId() {
        return this.shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getToNum() {
        return TextUtils.isEmpty(toNum) ? "0" : toNum;
    }

    public void setToNum(String toNum) {
        this.toNum = toNum;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAdvertUrl() {
        return this.advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getIconWidth() {
        return this.iconWidth;
    }

    public void setIconWidth(String iconWidth) {
        this.iconWidth = iconWidth;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPlayNum() {
        return this.playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public boolean getIsFans() {
        return this.isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoDescribe() {
        return this.videoDescribe;
    }

    public void setVideoDescribe(String videoDescribe) {
        this.videoDescribe = videoDescribe;
    }

    public String getCommentNum() {
        return TextUtils.isEmpty(commentNum) ? "0" : commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public int getSellerShow() {
        return this.sellerShow;
    }

    public void setSellerShow(int sellerShow) {
        this.sellerShow = sellerShow;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
