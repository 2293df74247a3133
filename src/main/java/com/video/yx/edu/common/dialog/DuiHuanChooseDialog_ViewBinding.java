/*
 * Assigns the three views of a DuiHuanChooseDialog layout to its fields, throwing if any id is
 * missing or has the wrong type. No listeners are set here, because the dialog attaches its own
 * click handlers after binding. unbind nulls those fields and throws if it is run a second time.
 */
package com.video.yx.edu.common.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DuiHuanChooseDialog_ViewBinding implements Unbinder {
    private DuiHuanChooseDialog target;

    public DuiHuanChooseDialog_ViewBinding(DuiHuanChooseDialog target, View source) {
        this.target = target;

        // The recycler view must be assigned before initDialog sets its adapter and layout
        // manager.
        target.rvDeaCList = Utils.findRequiredViewAsType(source, R.id.rv_deaC_list, "field 'rvDeaCList'", RecyclerView.class);
        target.tvDeaCDhNow = Utils.findRequiredViewAsType(source, R.id.tv_deaC_dhNow, "field 'tvDeaCDhNow'", TextView.class);
        target.tvDeaCNumDh = Utils.findRequiredViewAsType(source, R.id.tv_deaC_numDh, "field 'tvDeaCNumDh'", TextView.class);
    }

    @Override
    public void unbind() {
        DuiHuanChooseDialog target = this.target;
        // The cleared target marks the binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDeaCList = null;
        target.tvDeaCDhNow = null;
        target.tvDeaCNumDh = null;
    }
}
