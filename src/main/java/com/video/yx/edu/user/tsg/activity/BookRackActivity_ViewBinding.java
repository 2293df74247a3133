/*
 * Binds BookRackActivity's pager, tab strip and back button. The constructor assigns the views to
 * the activity's fields and sends back-button clicks to onClickView; unbind undoes both.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;

public class BookRackActivity_ViewBinding implements Unbinder {
    private BookRackActivity target;

    private View backView;

    public BookRackActivity_ViewBinding(BookRackActivity target) {
        // With no root given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BookRackActivity_ViewBinding(final BookRackActivity target, View source) {
        this.target = target;

        View view;
        target.vpAetBPager = Utils.findRequiredViewAsType(source, R.id.vp_aetB_pager, "field 'vpAetBPager'", ViewPager.class);
        target.tabAetBBookTab = Utils.findRequiredViewAsType(source, R.id.tab_aetB_bookTab, "field 'tabAetBBookTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_aetB_back, "method 'onClickView'");
        backView = view;
        // The debouncing listener drops clicks that follow too closely on another, so a fast
        // double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BookRackActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpAetBPager = null;
        target.tabAetBBookTab = null;

        // Detaching the listener stops the view holding the activity through the callback.
        backView.setOnClickListener(null);
        backView = null;
    }
}
