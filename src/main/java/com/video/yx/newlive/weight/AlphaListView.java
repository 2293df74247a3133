/*
 * Adds no behavior. Each constructor passes its arguments straight to
 * com.video.yx.trtc.view.AlphaListView, so layouts in this package can use the same list under
 * this name.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 直播间的消息列表/观众列表，与 com.video.yx.trtc.view.AlphaListView 相同。
 */
public class AlphaListView extends com.video.yx.trtc.view.AlphaListView {

    public AlphaListView(Context context) {
        super(context);
    }

    public AlphaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
