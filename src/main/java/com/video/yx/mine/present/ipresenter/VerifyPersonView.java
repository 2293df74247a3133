/*
 * Real-name verification callbacks: a StatusBean result, or a message string on error.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 实名认证页面
 */
public interface VerifyPersonView {

    void verifyPerson(StatusBean statusBean);

    void error(String message);
}
