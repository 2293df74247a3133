package com.welvaria.show.callback;

/**
 * 广告服务请求的结果
 */
public interface QDDHttpCallback {

    /** 服务返回了失败 */
    void onFailed(String code, String msg);

    /** 请求没有完成（网络、解析） */
    void onError(String code, String msg);

    /** 成功时返回数据部分 */
    void onSuccess(String data);
}
