/*
 * Receives the status returned after counting a share, or an error.
 */
package com.video.yx.video.present;

import com.video.yx.mine.model.bean.respond.StatusBean;

public interface ShareView {
    void sucsess(StatusBean statusBean);

    void error(String msg);
}
