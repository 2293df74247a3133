/*
 * WeChat login callbacks: a WeChatLogin result on success, a message on error.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.WeChatLogin;

/**
 * 微信登录页面
 */
public interface WeChatView {

    void success(WeChatLogin weChatLogin);

    void error(String message);
}
