/*
 * Binds a SystemMsgAdapter.HelpViewHolder to its row layout. tvContent comes from the
 * systemContent view and tvTime from timeStamp, and a missing view or wrong type throws during the
 * lookup. unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SystemMsgAdapter$HelpViewHolder_ViewBinding implements Unbinder {
    private SystemMsgAdapter.HelpViewHolder target;

    public SystemMsgAdapter$HelpViewHolder_ViewBinding(SystemMsgAdapter.HelpViewHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.systemContent, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMsgAdapter.HelpViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvTime = null;
    }
}
