/*
 * Holds a response whose status, message and list of entries sit one level down, inside a
 * parameter object, so every read goes through getParameter first. Each entry has string ids,
 * media links, a type, content, counts kept as strings and a flag, plus a long time. likeNum and
 * myLike are the only fields with setters, so a caller can update them in place on an entry.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表及点赞、回复、删除的结果：{"parameter":{"status","msg","obj"}}
 */
public class NewPersonalInfoBean {
    /**
     * Null if never filled; getParameter().getStatus() would then throw NullPointerException, so
     * check it first.
     */
    private ParameterBean parameter;

    public ParameterBean getParameter() {
        return parameter;
    }

    public static class ParameterBean {
        /**
         * An int here, unlike the string status in most sibling responses.
         */
        private int status;
        private String msg;
        private List<ObjBean> obj;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<ObjBean> getObj() {
            return obj;
        }

        /** 一条动态 */
        public static class ObjBean implements Serializable {
            private String id;
            private String userId;
            private String videoId;
            private String videoUrl;
            private String videoImgUrl;
            private String type;
            private String photoArr;
            private String content;
            private String playNum;
            private String makeNum;
            /**
             * Counts are strings, so changing likeNum by one takes a parse and a call to
             * setLikeNum with the new text, for example "12" to "13".
             */
            private String likeNum;
            private String myLike;
            private long createTimeLong;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public String getType() {
                return type;
            }

            public String getPhotoArr() {
                return photoArr;
            }

            public String getContent() {
                return content;
            }

            public String getPlayNum() {
                return playNum;
            }

            public String getMakeNum() {
                return makeNum;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public String getMyLike() {
                return myLike;
            }

            public void setMyLike(String myLike) {
                this.myLike = myLike;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }
        }
    }
}
