/*
 * Receives real-name info results; error gets just the failure message.
 */
package com.video.yx.help.present;

import com.video.yx.help.bean.UserAuthenticationInfo;

/** 实名认证信息的结果 */
public interface ExamineInfoView {
    void success(UserAuthenticationInfo info);

    void error(String error);
}
