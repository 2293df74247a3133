/*
 * System message callbacks: the list as SystemMsg, details as ChatMsg, an unread-state change as
 * StatusBean, and fail with a text message.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface SystemMsgView {

    void systemMsgList(SystemMsg systemMsg);

    void fail(String msg);

    void systemMsgInfo(ChatMsg loginRespond);

    void unReadMsgChangeState(StatusBean statusBean);
}
