/*
 * Request body built from the inside out: JsonPhotosBean items go into ObjBean along with realName
 * and idNumber, and that ObjBean goes into the wrapper with deviceId, token, pageNum and msg. No
 * class here has getters, so these fields can only be read by reflection.
 */
package com.video.yx.mine.model.bean.request;

import java.util.List;

/**
 * 实名认证参数：姓名、身份证号、正反面照片
 */
public class AuthenticationRequest {
    private String deviceId;
    private String token;
    private ObjBean data;
    private int pageNum;
    private String msg;

    /**
     * Parameter order is deviceId then token, the reverse of the token-first wrappers such as
     * CheckNumRequest; both are strings, so a swap still compiles.
     */
    public AuthenticationRequest(String deviceId, String token, ObjBean data, int pageNum, String msg) {
        this.deviceId = deviceId;
        this.token = token;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String realName;
        private String idNumber;
        /**
         * Stored exactly as passed in, not copied, so later changes to the caller's list show up
         * here.
         */
        private List<JsonPhotosBean> jsonPhotos;

        public ObjBean(String realName, String idNumber, List<JsonPhotosBean> jsonPhotos) {
            this.realName = realName;
            this.idNumber = idNumber;
            this.jsonPhotos = jsonPhotos;
        }

        public static class JsonPhotosBean {
            private String photoName;
            private String photoUrl;
            private String photoType;

            public JsonPhotosBean(String photoName, String photoUrl, String photoType) {
                this.photoName = photoName;
                this.photoUrl = photoUrl;
                this.photoType = photoType;
            }
        }
    }
}
