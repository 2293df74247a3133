/*
 * Callbacks for the password flow: three success callbacks each receive a StatusBean, and error
 * receives a plain message.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 改密码、验证手机页面
 */
public interface ChangePwdView {

    void successCode(StatusBean statusBean);

    void error(String errorMsg);

    void successCheckPhone(StatusBean statusBean);

    void commitPwd(StatusBean statusBean);
}
