/*
 * Receives profile results; error gets only the failure message text.
 */
package com.video.yx.help.present;

import com.video.yx.mine.model.bean.respond.UserInfoResult;

/** 用户资料的结果 */
public interface UserInfoView {
    void success(UserInfoResult result);

    void error(String error);
}
