/*
 * Connects ChooseSchoolActivity's four annotated view fields to views found by id in a source
 * view, and releases them on unbind. When only the activity is given, the window's decor view is
 * searched, so the layout must already be set. A missing id, or a view of another type, makes the
 * lookup throw with the field named in the message.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
    private ChooseSchoolActivity target;

    public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target, View source) {
        this.target = target;

        target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.addresslist = Utils.findRequiredViewAsType(source, R.id.addresslist, "field 'addresslist'", RecyclerView.class);
        target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseSchoolActivity target = this.target;
        // Clearing target marks the binding as used up, so a second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApBack = null;
        target.tvTitleName = null;
        target.addresslist = null;
        target.xuanze = null;
    }
}
