/*
 * Token-first wrapper of token, deviceId, pageNum and msg around an ObjBean carrying the full
 * profile to save: userId, photo, nickname, phone, sex, birthday, longitude, dimensional,
 * actorType and areaCode. Fields are set only through constructors and have no getters.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 保存个人资料参数
 */
public class StorePersonalInfoRequest {
    private String token;
    private String deviceId;
    private ObjBean data;
    private int pageNum;
    private String msg;

    public StorePersonalInfoRequest(String token, String deviceId, ObjBean data, int pageNum, String msg) {
        this.token = token;
        this.deviceId = deviceId;
        this.data = data;
        this.pageNum = pageNum;
        this.msg = msg;
    }

    public static class ObjBean {
        private String userId;
        private String photo;
        private String nickname;
        private String phone;
        private String sex;
        /**
         * Named birthday here, while the editing holder StorePersonalInfo calls the same value
         * birthdayStr.
         */
        private String birthday;
        private String longitude;
        private String dimensional;
        private String actorType;
        private String areaCode;

        /**
         * Ten strings in the order userId, photo, nickname, phone, sex, birthday, longitude,
         * dimensional, actorType, areaCode; since they share one type, a misplaced argument
         * compiles silently.
         */
        public ObjBean(String userId, String photo, String nickname, String phone, String sex, String birthday, String longitude, String dimensional, String actorType, String areaCode) {
            this.userId = userId;
            this.photo = photo;
            this.nickname = nickname;
            this.phone = phone;
            this.sex = sex;
            this.birthday = birthday;
            this.longitude = longitude;
            this.dimensional = dimensional;
            this.actorType = actorType;
            this.areaCode = areaCode;
        }
    }
}
