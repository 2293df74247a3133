/*
 * Screen side of comments; thumbOrCancel has an empty default, so implementers may leave it out.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.Commend;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface CommendView {
    void commend(Commend commend);

    default void thumbOrCancel(StatusBean statusBean) {
    }

    void writeResult(String result);

    void onError(String msg);
}
