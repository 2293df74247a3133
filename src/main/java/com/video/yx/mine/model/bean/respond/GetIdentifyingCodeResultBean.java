/*
 * Verification-code result holding string status and msg, read only through getters.
 */
package com.video.yx.mine.model.bean.respond;

/**
 * 获取验证码结果
 */
public class GetIdentifyingCodeResultBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
