/*
 * Token-first wrapper of token, deviceId, pageNum and msg around an ObjBean with the registration
 * fields: phone, password, coordinates, adCode, identifyingCode, nickName and
 * recommendedInvitationCode. Every field is set by a constructor and has no getter.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 注册参数
 */
public class RegisterInfoBean {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public RegisterInfoBean(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String phone;
        private String password;
        /**
         * longitude and dimensional are kept as text rather than numbers, and this class does no
         * conversion.
         */
        private String longitude;
        private String dimensional;
        private String adCode;
        private String identifyingCode;
        private String nickName;
        private String recommendedInvitationCode;

        /**
         * Eight strings in the order phone, password, longitude, dimensional, adCode,
         * identifyingCode, nickName, recommendedInvitationCode; because they share one type, an
         * out-of-order call still compiles.
         */
        public ObjBean(String phone, String password, String longitude, String dimensional, String adCode, String identifyingCode, String nickName, String recommendedInvitationCode) {
            this.phone = phone;
            this.password = password;
            this.longitude = longitude;
            this.dimensional = dimensional;
            this.adCode = adCode;
            this.identifyingCode = identifyingCode;
            this.nickName = nickName;
            this.recommendedInvitationCode = recommendedInvitationCode;
        }
    }
}
