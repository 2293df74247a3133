/*
 * Receives the result of submitting verification; error gets only the message text.
 */
package com.video.yx.help.present;

import com.video.yx.mine.model.bean.CertificationInfoBean;

/** 提交实名认证的结果 */
public interface ExamineView {
    void success(CertificationInfoBean bean);

    void error(String error);
}
