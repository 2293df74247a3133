/*
 * Binds ConsumeListActivity's four views and sends back-button clicks to its onViewClicked. The
 * one-argument constructor binds against the window's decor view. unbind nulls the fields and
 * removes the click listener, and a second call throws because target is already null.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

/**
 * 功能：消费记录  布局控件绑定类
 */

public class ConsumeListActivity_ViewBinding implements Unbinder {

    private ConsumeListActivity target;
    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View ivLeftView;

    public ConsumeListActivity_ViewBinding(ConsumeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsumeListActivity_ViewBinding(final ConsumeListActivity target, View source) {
        this.target = target;

        ivLeftView = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(ivLeftView, R.id.iv_left, "field 'iv_left'", ImageView.class);
        // The debouncing listener ignores a click that comes before it has re-enabled itself, so a
        // quick double tap on back calls finish once.
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is looked up as the RefreshLayout interface, so the view with this id must
        // implement it or the lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConsumeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tv_center = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;


    }
}
