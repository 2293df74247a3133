/*
 * Binds ChooseShengActivity's three view fields by id from a source view, which by default is the
 * window's decor view, and sets them to null on unbind. Unlike the bindings of the other choose
 * screens, it does not look up xuanze, which matches the activity's fields. Each lookup throws if
 * the id is absent or the view has another type.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseShengActivity_ViewBinding implements Unbinder {
    private ChooseShengActivity target;

    public ChooseShengActivity_ViewBinding(ChooseShengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseShengActivity_ViewBinding(ChooseShengActivity target, View source) {
        this.target = target;

        target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.addresslist = Utils.findRequiredViewAsType(source, R.id.addresslist, "field 'addresslist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseShengActivity target = this.target;
        // A repeated unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApBack = null;
        target.tvTitleName = null;
        target.addresslist = null;
    }
}
