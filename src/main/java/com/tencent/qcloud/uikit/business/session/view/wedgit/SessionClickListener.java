package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

/**
 * 会话列表的点击
 */
public interface SessionClickListener {

    void onSessionClick(SessionInfo info);

    /** 点了列表顶上的客服 */
    void onKefuClick();
}
