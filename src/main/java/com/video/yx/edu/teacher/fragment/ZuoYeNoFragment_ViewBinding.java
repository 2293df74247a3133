/*
 * Binds ZuoYeNoFragment's three view fields to their layout ids and sets them back to null on
 * unbind. No click listeners are installed, so unbind has nothing to detach.
 */
package com.video.yx.edu.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ZuoYeNoFragment_ViewBinding implements Unbinder {
    private ZuoYeNoFragment target;

    public ZuoYeNoFragment_ViewBinding(ZuoYeNoFragment target, View source) {
        this.target = target;

        target.rcvFtzTList = Utils.findRequiredViewAsType(source, R.id.rcv_ftzT_list, "field 'rcvFtzTList'", RecyclerView.class);
        target.srlFtzTRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ftzT_refreshLayout, "field 'srlFtzTRefreshLayout'", SmartRefreshLayout.class);
        target.llFtzTLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_ftzT_layoutEmpty, "field 'llFtzTLayoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZuoYeNoFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFtzTList = null;
        target.srlFtzTRefreshLayout = null;
        target.llFtzTLayoutEmpty = null;
    }
}
