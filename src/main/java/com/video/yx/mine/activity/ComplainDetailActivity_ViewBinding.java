/*
 * Binds the five views of the appeal detail layout to ComplainDetailActivity's fields and attaches
 * no click handlers. The one-argument constructor binds against the window's decor view. unbind
 * nulls every field, and a second call throws because target is already null.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * 功能：查看申诉详情  布局控件绑定类
 */

public class ComplainDetailActivity_ViewBinding implements Unbinder {

    private ComplainDetailActivity target;

    public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
        this.target = target;

        target.ly_sign = Utils.findRequiredViewAsType(source, R.id.ly_sign, "field 'ly_sign'", LinearLayout.class);
        // viewline is taken as a plain View, so no type cast or class check is applied to it.
        target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.ly_banlance = Utils.findRequiredViewAsType(source, R.id.ly_banlance, "field 'ly_banlance'", LinearLayout.class);
        target.tv_banlance = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'tv_banlance'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplainDetailActivity target = this.target;
        // Guards against a second unbind, because target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_sign = null;
        target.viewline = null;
        target.tv_sign = null;
        target.ly_banlance = null;
        target.tv_banlance = null;


    }
}
