/*
 * Adds no behavior. Its one constructor passes the activity, the user, the handler and the role
 * flags unchanged to com.video.yx.trtc.view.PopPersonOperationView.
 */
package com.video.yx.newlive.weight;

import android.app.Activity;
import android.os.Handler;

/**
 * 直播间用户卡片上的“更多”操作（禁言、踢出、设房管），与 com.video.yx.trtc.view.PopPersonOperationView 相同。
 */
public class PopPersonOperationView extends com.video.yx.trtc.view.PopPersonOperationView {

    public PopPersonOperationView(Activity mActivity, String userId, String userName, Handler handler, boolean isSpeak,
                                  boolean isSuperAdmin, boolean isRoomAdmin, boolean isZhuBo) {
        super(mActivity, userId, userName, handler, isSpeak, isSuperAdmin, isRoomAdmin, isZhuBo);
    }
}
