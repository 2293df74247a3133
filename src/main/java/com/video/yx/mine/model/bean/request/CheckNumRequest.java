/*
 * Token-first wrapper of token, deviceId, pageNum and msg around an ObjBean holding phone,
 * checkNum and type. No accessors exist, so the constructor is the only way to set any field.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 校验验证码参数
 */
public class CheckNumRequest {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public CheckNumRequest(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String phone;
        private String checkNum;
        /**
         * type is stored exactly as given, and no argument is validated anywhere in this class.
         */
        private String type;

        public ObjBean(String phone, String checkNum, String type) {
            this.phone = phone;
            this.checkNum = checkNum;
            this.type = type;
        }
    }
}
