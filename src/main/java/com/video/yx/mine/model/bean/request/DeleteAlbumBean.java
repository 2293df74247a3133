/*
 * Token-first wrapper of token, deviceId, pageNum and msg whose data ObjBean names a single
 * photoId. Without getters, nothing can be read back except by reflection.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 删除相册照片
 */
public class DeleteAlbumBean {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public DeleteAlbumBean(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String photoId;

        /**
         * A null photoId is stored as is, with no check.
         */
        public ObjBean(String photoId) {
            this.photoId = photoId;
        }
    }
}
