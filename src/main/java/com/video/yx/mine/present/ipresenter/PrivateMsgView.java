/*
 * Private message callbacks: the list arrives as SystemMsg and a conversation as ChatMsg, the same
 * types SystemMsgView uses, and an unread change returns a StatusBean.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface PrivateMsgView {

    void getMsgList(SystemMsg systemList);

    void fail(String msg);

    void getMsgListInfo(ChatMsg chatMsg);

    void unReadMsgChangeState(StatusBean stateBean);
}
