/*
 * Finds ChooseShiActivity's four view fields by id in a source view and casts them, then sets them
 * to null in unbind. The one-argument constructor searches the window's decor view, so it only
 * works once the content view is in place. A missing or wrongly typed view throws at once, and the
 * description string names the field that failed.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseShiActivity_ViewBinding implements Unbinder {
    private ChooseShiActivity target;

    public ChooseShiActivity_ViewBinding(ChooseShiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseShiActivity_ViewBinding(ChooseShiActivity target, View source) {
        this.target = target;

        target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.addresslist = Utils.findRequiredViewAsType(source, R.id.addresslist, "field 'addresslist'", RecyclerView.class);
        target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseShiActivity target = this.target;
        // Once target has been set to null, any later call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApBack = null;
        target.tvTitleName = null;
        target.addresslist = null;
        target.xuanze = null;
    }
}
