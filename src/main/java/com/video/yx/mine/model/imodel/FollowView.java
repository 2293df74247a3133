/*
 * Receives follow outcomes: insert and cancel get a StatusBean, the follow check gets a raw status
 * string.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.respond.StatusBean;

public interface FollowView {
    void insertFollow(StatusBean bean);
    void isFocus(String status);
    void cancelFollow(StatusBean bean);
    void error(String msg);
}
