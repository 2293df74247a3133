/*
 * Callback that receives the TsgHomeAdBean.ObjBean of a clicked item.
 */
package com.video.yx.edu.user.inner;

import com.video.yx.edu.user.tsg.mode.TsgHomeAdBean;

public interface HuiBenBannerClickInterface {
    void onClickItem(TsgHomeAdBean.ObjBean objBean);
}
