/*
 * The field names and nesting below match the described JSON keys one for one, so renaming a field
 * here changes that shape. The fields are set only by constructors.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 查询相册：{"token","deviceId","data":{"userId"},"pageNum","msg"}
 */
public class QueryAlbumRequest {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public QueryAlbumRequest(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String userId;

        /**
         * userId is the only field of data, and it is stored without checks.
         */
        public ObjBean(String userId) {
            this.userId = userId;
        }
    }
}
