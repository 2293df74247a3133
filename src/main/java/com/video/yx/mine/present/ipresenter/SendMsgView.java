/*
 * Send callbacks: a StatusBean on success or a message on failure.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

public interface SendMsgView {

    void sendMsgResult(StatusBean stateBean);

    void failResult(String msg);
}
