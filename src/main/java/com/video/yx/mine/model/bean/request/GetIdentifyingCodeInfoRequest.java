/*
 * Token-first wrapper of token, deviceId, pageNum and msg around an ObjBean with phone, type and
 * areaCode. Every field is set once in a constructor and has no accessor.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 获取短信验证码参数
 */
public class GetIdentifyingCodeInfoRequest {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public GetIdentifyingCodeInfoRequest(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String phone;
        private String type;
        private String areaCode;

        /**
         * Order is phone, type, areaCode, whereas CheckNumRequest's ObjBean takes phone, checkNum,
         * type; all are strings, so a misplaced argument compiles without complaint.
         */
        public ObjBean(String phone, String type, String areaCode) {
            this.phone = phone;
            this.type = type;
            this.areaCode = areaCode;
        }
    }
}
