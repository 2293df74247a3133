package com.video.yx.help.present;

/** 取支付宝订单串的结果：success 收到服务器的原始回复（JSON，status 与 data），error 收到失败原因 */
public interface PaymentView {
    void success(String data);

    void error(String error);
}
