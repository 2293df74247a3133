/*
 * Serializable model for one video entry. It holds ids, author name and avatar, video and cover
 * URLs, a description, cover size, counters and several int flags. It also holds page and sort
 * numbers, shop data, a draft flag and a category id. Values are stored and returned unchanged,
 * nothing is derived, and primitive fields read 0 or false when never set.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 一条视频（作品、收藏、话题、搜索） */
public class VideoInfoBean implements Serializable {
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * A second string id kept beside id; this class never relates or compares the two.
     */
    private String videoId;
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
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
    private String iconWidth;
    public String getIconWidth() { return iconWidth; }
    public void setIconWidth(String iconWidth) { this.iconWidth = iconWidth; }
    private String iconHeight;
    public String getIconHeight() { return iconHeight; }
    public void setIconHeight(String iconHeight) { this.iconHeight = iconHeight; }
    /**
     * likeNum is an int while commentNum and toNum are strings, so each needs its own handling
     * when displayed or updated.
     */
    private int likeNum;
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    private String commentNum;
    public String getCommentNum() { return commentNum; }
    public void setCommentNum(String commentNum) { this.commentNum = commentNum; }
    private String toNum;
    public String getToNum() { return toNum; }
    public void setToNum(String toNum) { this.toNum = toNum; }
    /**
     * The like state is an int, not a boolean, so callers compare it against a number; unset reads
     * 0.
     */
    private int isLike;
    public int getIsLike() { return isLike; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    /**
     * Plain int with no range check; unset reads 0.
     */
    private int auditFlag;
    public int getAuditFlag() { return auditFlag; }
    public void setAuditFlag(int auditFlag) { this.auditFlag = auditFlag; }
    /**
     * Page and sort numbers are plain stored ints; nothing here orders or pages a list by them.
     */
    private int page;
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    private int sortNum;
    public int getSortNum() { return sortNum; }
    public void setSortNum(int sortNum) { this.sortNum = sortNum; }
    private int sellerShow;
    public int getSellerShow() { return sellerShow; }
    public void setSellerShow(int sellerShow) { this.sellerShow = sellerShow; }
    private String shopId;
    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    private boolean whereisGoods;
    public boolean isWhereisGoods() { return whereisGoods; }
    public void setWhereisGoods(boolean whereisGoods) { this.whereisGoods = whereisGoods; }
    /**
     * Boolean defaulting to false; no other field changes when it is set.
     */
    private boolean draft;
    public boolean isDraft() { return draft; }
    public void setDraft(boolean draft) { this.draft = draft; }

    /** 视频分类（分享链接打开时按分类继续刷） */
    private String classifyId;

    /**
     * Only a getter is declared, so the category stays null unless the field is filled without a
     * setter.
     */
    public String getClassifyId() {
        return classifyId;
    }
}
