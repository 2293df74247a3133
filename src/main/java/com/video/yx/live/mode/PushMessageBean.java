/*
 * Response of the single-video lookup used when a push or share link is opened, as a status
 * string, a message and one ObjBean. ObjBean holds the video's addresses, cover size, counters,
 * the viewer's like state, and the author's name, photo and description. Only ObjBean implements
 * Serializable, so the nested object can be put into an Intent or Bundle on its own but the outer
 * response cannot.
 */
package com.video.yx.live.mode;

import java.io.Serializable;

/**
 * 推送或分享打开的单个视频（getLiveObjById）
 */
public class PushMessageBean {
    /**
     * status and msg stay raw strings; nothing in this class checks or compares them.
     */
    private String status;
    private String msg;
    private ObjBean obj;

    /**
     * Serializable so a single video can be handed to another screen through an Intent extra
     * without its response wrapper.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String userId;
        private String videoUrl;
        private String iconVideoUrl;
        /**
         * Cover picture size as plain ints, left at 0 when the response omits them, so code that
         * computes an aspect ratio from them must guard against dividing by 0.
         */
        private int iconWidth;
        private int iconHeight;
        /**
         * commentNum is a String while likeNum and toNum are ints, so the comment count needs
         * parsing before any arithmetic but the other counters do not.
         */
        private String commentNum;
        private int likeNum;
        private int toNum;
        /**
         * Whether the current viewer has already liked this video; false when absent.
         */
        private boolean like;
        // author and follow state, shown by PersonalVideoDetailAdapter
        private boolean relate;
        /**
         * nickName, photo and videoDescribe have getters only, so no code in this class can change
         * them once they are filled in.
         */
        private String nickName;
        private String photo;
        private String videoDescribe;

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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getIconVideoUrl() {
            return iconVideoUrl;
        }

        public void setIconVideoUrl(String iconVideoUrl) {
            this.iconVideoUrl = iconVideoUrl;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public void setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public void setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getToNum() {
            return toNum;
        }

        public void setToNum(int toNum) {
            this.toNum = toNum;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isRelate() {
            return relate;
        }

        public void setRelate(boolean relate) {
            this.relate = relate;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVideoDescribe() {
            return videoDescribe;
        }
    }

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
     * Returns null when the response carried no video object, so callers need to check it before
     * use.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
