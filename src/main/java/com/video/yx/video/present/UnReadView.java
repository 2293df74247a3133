/*
 * Receives the unread message list, the status of a state change, or a failure message.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.UnReadMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface UnReadView {
    void unReadMsgLsit(UnReadMsg unReadMsg);

    void unReadMsgChangeState(StatusBean statusBean);

    void fail(String msg);
}
