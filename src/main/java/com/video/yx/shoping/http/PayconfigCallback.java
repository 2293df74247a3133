/*
 * Contract for handing on the mini-program original id once the pay config has loaded.
 */
package com.video.yx.shoping.http;

/** 取到微信小程序支付配置（小程序原始 id）后回调 */
public interface PayconfigCallback {
    void returnId(String originalId);
}
