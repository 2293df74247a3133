/*
 * Receives a typed list of label beans, plus three no-argument result notices for add, delete and
 * select.
 */
package com.video.yx.trtc.callback;

import com.video.yx.trtc.bean.LableListBean;

import java.util.List;

public interface AnchorLableCallback {

    void getLableList(List<LableListBean.ObjBean> list);

    void addLableResult();

    void deleteLableResult();

    void selectLableResult();
}
