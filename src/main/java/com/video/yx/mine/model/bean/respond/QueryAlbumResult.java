/*
 * Response for a user's album: status, message and a list of ListBean photos, each an id with a
 * photo address. It is delivered to IAlbumView.queryAlbum.
 */
package com.video.yx.mine.model.bean.respond;

import java.io.Serializable;
import java.util.List;

/**
 * 个人相册
 */
public class QueryAlbumResult {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一张照片 */
    public static class ListBean implements Serializable {
        private String id;
        private String photoUrl;

        public String getId() {
            return id;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        /**
         * The only setter here: the photo address can be replaced after parsing, while the id
         * stays read-only.
         */
        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
