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
        private String nickname;
        private String gender;
        private String birthday;
        private String hometown;
        private String homeland;
        private String signature;
        private String longitude;
        private String dimensional;
        private String actorType;
        private String areaCode;

        public ObjBean(String nickname, String gender, String birthday, String hometown, String homeland, String signature, String longitude, String dimensional, String actorType, String areaCode) {
            this.nickname = nickname;
            this.gender = gender;
            this.birthday = birthday;
            this.hometown = hometown;
            this.homeland = homeland;
            this.signature = signature;
            this.longitude = longitude;
            this.dimensional = dimensional;
            this.actorType = actorType;
            this.areaCode = areaCode;
        }
    }
}
