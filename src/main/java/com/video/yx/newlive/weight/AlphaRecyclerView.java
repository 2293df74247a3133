/*
 * Adds no behavior. Each constructor passes its arguments straight to
 * com.video.yx.trtc.view.AlphaRecyclerView, so layouts in this package can use the same list under
 * this name.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 直播间的消息列表/观众列表，与 com.video.yx.trtc.view.AlphaRecyclerView 相同。
 */
public class AlphaRecyclerView extends com.video.yx.trtc.view.AlphaRecyclerView {

    public AlphaRecyclerView(Context context) {
        super(context);
    }

    public AlphaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
