/*
 * Holds an error code together with its display message, and that message is also the exception's
 * own message.
 */
package com.v8090.dev.http.exception;

/**
 * 请求异常：错误码与提示
 */
public class ApiException extends Exception {

    private int code;
    private String msg;

    public ApiException(int code) {
        // A 404 and any code of 500 or above get fixed texts; every other code, such as 401, gets
        // the network text with the code appended.
        this(code, code == 404 ? "请求的地址不存在" : code >= 500 ? "服务器错误" : "网络错误(" + code + ")");
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
