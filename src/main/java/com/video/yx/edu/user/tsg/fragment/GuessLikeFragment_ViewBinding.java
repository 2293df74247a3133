/*
 * Fills a GuessLikeFragment's list, empty-state layout and refresh layout from the root view by
 * id, throwing if any is missing or of another class. unbind sets them to null so the fragment
 * drops its views.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class GuessLikeFragment_ViewBinding implements Unbinder {
    private GuessLikeFragment target;

    public GuessLikeFragment_ViewBinding(GuessLikeFragment target, View source) {
        this.target = target;

        target.rcvFecEList = Utils.findRequiredViewAsType(source, R.id.rcv_fecE_list, "field 'rcvFecEList'", RecyclerView.class);
        target.llFecELayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fecE_layoutEmpty, "field 'llFecELayoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        GuessLikeFragment target = this.target;
        // Unbinding twice throws here; the fragment undoes the bind made in onCreateView once, in
        // onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFecEList = null;
        target.llFecELayoutEmpty = null;
        target.refreshLayout = null;

    }
}
