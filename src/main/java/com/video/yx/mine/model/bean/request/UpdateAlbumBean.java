/*
 * Token-first wrapper of token, deviceId, pageNum and msg whose ObjBean holds a userId and a list
 * of UserPhotoBean, each a photoName with a photoUrl. Everything is built through constructors,
 * from the inside out.
 */
package com.video.yx.mine.model.bean.request;

import java.util.List;

/**
 * 上传相册照片
 */
public class UpdateAlbumBean {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public UpdateAlbumBean(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String userId;
        /**
         * Stored as passed and not copied; an empty list is accepted unchanged.
         */
        private List<UserPhotoBean> userPhoto;

        public ObjBean(String userId, List<UserPhotoBean> userPhoto) {
            this.userId = userId;
            this.userPhoto = userPhoto;
        }

        public static class UserPhotoBean {
            private String photoName;
            private String photoUrl;

            /**
             * Name and URL are separate strings, and neither is checked.
             */
            public UserPhotoBean(String photoName, String photoUrl) {
                this.photoName = photoName;
                this.photoUrl = photoUrl;
            }
        }
    }
}
