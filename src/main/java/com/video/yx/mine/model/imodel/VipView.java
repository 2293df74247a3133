/*
 * Receives the VIP load outcome: a VipBean, or an error message.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.VipBean;

public interface VipView {
    void error(String msg);
    void success(VipBean bean);

}
