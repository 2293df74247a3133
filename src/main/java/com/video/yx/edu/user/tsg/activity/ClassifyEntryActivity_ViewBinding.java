/*
 * Binds ClassifyEntryActivity's title text, tab strip, pager and back button. The constructor
 * assigns the three views to the activity's fields and sends back-button clicks to onClickView.
 * unbind nulls those fields and detaches the listener.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.LivingTabLayout;

public class ClassifyEntryActivity_ViewBinding implements Unbinder {
    private ClassifyEntryActivity target;

    private View backView;

    public ClassifyEntryActivity_ViewBinding(ClassifyEntryActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyEntryActivity_ViewBinding(final ClassifyEntryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.tvAecETitle = Utils.findRequiredViewAsType(source, R.id.tv_aecE_title, "field 'tvAecETitle'", TextView.class);
        target.newsMainTab = Utils.findRequiredViewAsType(source, R.id.news_main_tab, "field 'newsMainTab'", LivingTabLayout.class);
        target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_aecE_back, "method 'onClickView'");
        backView = view;
        // Debounced, so a quick double tap on back calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyEntryActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAecETitle = null;
        target.newsMainTab = null;
        target.newsMainPager = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // callback captured.
        backView.setOnClickListener(null);
        backView = null;
    }
}
