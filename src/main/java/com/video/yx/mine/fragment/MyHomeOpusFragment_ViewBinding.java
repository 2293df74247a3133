/*
 * Binds MyHomeOpusFragment's grid and empty-state view from the inflated layout and clears both
 * fields on unbind.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MyHomeOpusFragment_ViewBinding implements Unbinder {
    private MyHomeOpusFragment target;

    public MyHomeOpusFragment_ViewBinding(MyHomeOpusFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's type differs.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyHomeOpusFragment target = this.target;
        // Rejects a second unbind; target is nulled before the fields, so a repeat call reaches
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imgEmpty = null;
    }
}
