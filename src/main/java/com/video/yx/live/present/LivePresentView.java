package com.video.yx.live.present;

import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 举报直播间的结果回调。
 */
public interface LivePresentView {

    /**
     * Called with the server's status after a report is sent.
     */
    void reportResult(StatusBean statusBean);

    /**
     * Called with an error text when the report request fails.
     */
    void fail(String str);
}
