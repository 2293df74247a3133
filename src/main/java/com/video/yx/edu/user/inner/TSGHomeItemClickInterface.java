/*
 * Callback that receives the ClassifyListBean.ObjBean of a clicked item.
 */
package com.video.yx.edu.user.inner;

import com.video.yx.edu.user.tsg.mode.ClassifyListBean;

public interface TSGHomeItemClickInterface {
    void onClickItem(ClassifyListBean.ObjBean objBean);
}
