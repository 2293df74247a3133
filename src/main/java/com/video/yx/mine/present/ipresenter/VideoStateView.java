/*
 * Video state callbacks: a StatusBean after the change, or a failure string.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.StatusBean;

public interface VideoStateView {

    void modifyResult(StatusBean resultBean);

    void fail(String result);
}
