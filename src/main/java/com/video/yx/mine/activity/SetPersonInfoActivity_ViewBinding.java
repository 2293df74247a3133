/*
 * Binds SetPersonInfoActivity's tab strip and view pager into its fields and clears them again in
 * unbind. No click listeners are wired, so unbind only nulls the two fields; it throws if run a
 * second time.
 */
package com.video.yx.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;
import com.video.yx.widget.NewViewPager;

public class SetPersonInfoActivity_ViewBinding implements Unbinder {
    private SetPersonInfoActivity target;

    public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target, View source) {
        this.target = target;

        // Both lookups throw IllegalStateException if the id is missing or its view is not of the
        // requested type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_personal, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NewViewPager.class);
    }

    @Override
    public void unbind() {
        SetPersonInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
