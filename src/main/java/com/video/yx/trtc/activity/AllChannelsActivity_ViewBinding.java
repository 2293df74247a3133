/*
 * Looks up the tab bar, list and close image in the target activity's layout and stores them in
 * its fields, then sets those fields back to null on unbind. The one-argument constructor searches
 * the window's decor view, so it can only find these views once the activity's content view is in
 * place.
 */
package com.video.yx.trtc.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AllChannelsActivity_ViewBinding implements Unbinder {
    private AllChannelsActivity target;

    public AllChannelsActivity_ViewBinding(AllChannelsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllChannelsActivity_ViewBinding(AllChannelsActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllChannelsActivity target = this.target;
        // Clearing the stored target before nulling the fields makes a second unbind call throw
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.recyclerView = null;
        target.imgClose = null;
    }
}
