/*
 * Delivers an async outcome: result data, or module, code and message.
 */
package com.tencent.qcloud.uikit.common;

/**
 * UIKit 回调
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
