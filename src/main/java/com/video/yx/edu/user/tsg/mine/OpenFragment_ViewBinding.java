/*
 * Connects OpenFragment's eight TextView fields to views found under a given root, and releases
 * them again. The constructor looks up each id and assigns it to the matching field, and unbind
 * nulls every field so the fragment no longer holds those views.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class OpenFragment_ViewBinding implements Unbinder {
    private OpenFragment target;

    public OpenFragment_ViewBinding(OpenFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView. The quoted field
        // name is used in that error message.
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
        target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
        target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
        target.sever = Utils.findRequiredViewAsType(source, R.id.sever, "field 'sever'", TextView.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenFragment target = this.target;
        // Clearing target before the fields means a second unbind call hits this check and throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;
        target.six = null;
        target.sever = null;
        target.school = null;
    }
}
