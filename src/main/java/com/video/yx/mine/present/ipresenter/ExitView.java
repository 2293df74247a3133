/*
 * Logout callbacks: success with a StatusBean, fail with a message, and complete with no argument.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 退出登录页面
 */
public interface ExitView {

    void success(StatusBean statusBean);

    void fail(String errorMsg);

    void complete();
}
