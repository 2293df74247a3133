/*
 * Flat request body with no data wrapper, made of six strings: phone, password, loginType,
 * deviceType, registrationId and sdkVersion. They are passed in that constructor order, and no
 * getter reads them back.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 登录参数
 */
public class LoginRequest {
    private String phone;
    private String password;
    private String loginType;
    private String deviceType;
    private String registrationId;
    private String sdkVersion;

    public LoginRequest(String phone, String password, String loginType, String deviceType, String registrationId, String sdkVersion) {
        this.phone = phone;
        this.password = password;
        this.loginType = loginType;
        this.deviceType = deviceType;
        this.registrationId = registrationId;
        this.sdkVersion = sdkVersion;
    }
}
