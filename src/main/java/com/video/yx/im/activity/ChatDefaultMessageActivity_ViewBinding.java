/*
 * Connects ChatDefaultMessageActivity's view fields to views looked up under a root view and sends
 * back-icon clicks to onViewClicked. unbind reverses this. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup throws, naming the field, when the id is
 * absent or the view has the wrong type.
 */
package com.video.yx.im.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;

public class ChatDefaultMessageActivity_ViewBinding implements Unbinder{
    private ChatDefaultMessageActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewIvLeft;

    public ChatDefaultMessageActivity_ViewBinding(ChatDefaultMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatDefaultMessageActivity_ViewBinding(final ChatDefaultMessageActivity target, View vi) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(vi, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        viewIvLeft = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_center = Utils.findRequiredViewAsType(vi, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(vi, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(vi, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChatDefaultMessageActivity target = this.target;
        // Clearing target below marks the binding as released, so a second unbind call fails here
        // instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.iv_left = null;
        target.tv_center = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
    }

}
