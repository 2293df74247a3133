/*
 * Response for a login call: status and message strings, a token and a UserInfo, all read through
 * getters with no setters.
 */
package com.video.yx.mine.model.bean.respond;

/**
 * 登录结果：令牌与用户
 */
public class LoginIfoResult {
    private String status;
    private String msg;
    private String token;
    private UserInfo user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
