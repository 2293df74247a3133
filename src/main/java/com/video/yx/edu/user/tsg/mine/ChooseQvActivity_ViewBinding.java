/*
 * Binds the four view fields of ChooseQvActivity by looking each id up in a source view and
 * casting it, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the activity's content view is set. The fields
 * are assigned directly, so they must not be private and must be in this package.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseQvActivity_ViewBinding implements Unbinder {
    private ChooseQvActivity target;

    public ChooseQvActivity_ViewBinding(ChooseQvActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseQvActivity_ViewBinding(ChooseQvActivity target, View source) {
        this.target = target;

        target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.addresslist = Utils.findRequiredViewAsType(source, R.id.addresslist, "field 'addresslist'", RecyclerView.class);
        target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseQvActivity target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApBack = null;
        target.tvTitleName = null;
        target.addresslist = null;
        target.xuanze = null;
    }
}
