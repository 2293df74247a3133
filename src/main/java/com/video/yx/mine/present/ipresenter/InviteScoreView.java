/*
 * Invitation score callbacks: a StatusBean on success, a message on failure.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 邀请演员评分的结果
 */
public interface InviteScoreView {

    void success(StatusBean success);

    void fail(String msg);
}
