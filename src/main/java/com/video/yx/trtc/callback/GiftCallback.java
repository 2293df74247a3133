/*
 * Receives gift categories and gift entries as typed bean lists, with a parameterless error() for
 * any failure.
 */
package com.video.yx.trtc.callback;

import com.video.yx.trtc.bean.GiftClassInfo;
import com.video.yx.trtc.bean.GiftListInfo;

import java.util.List;

public interface GiftCallback {
    void giftClass(List<GiftClassInfo.ObjBean> classList);

    void giftList(List<GiftListInfo.ObjBean> giftList);

    void error();
}
