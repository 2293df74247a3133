/*
 * Receives the status returned after counting a play, or a failure.
 */
package com.video.yx.video.present;

import com.video.yx.mine.model.bean.respond.StatusBean;

public interface VideoPlayView {
    void videoPlayCount(StatusBean statusBean);

    void fail(String msg);
}
