/*
 * Fills the four text fields of a ClassAssignmentsAdapter row holder: date, class name, submitted
 * and not-submitted. Each is found by id under the row's root, and a missing id or a view of
 * another type makes the lookup fail. unbind sets them to null and clears target, so a second call
 * throws IllegalStateException instead of acting twice.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ClassAssignmentsAdapter$ClassAssignmentsViewHolder_ViewBinding implements Unbinder {
    private ClassAssignmentsAdapter.ClassAssignmentsViewHolder target;

    public ClassAssignmentsAdapter$ClassAssignmentsViewHolder_ViewBinding(ClassAssignmentsAdapter.ClassAssignmentsViewHolder target, View source) {
        this.target = target;

        target.tvItzADateTime = Utils.findRequiredViewAsType(source, R.id.tv_itzA_dateTime, "field 'tvItzADateTime'", TextView.class);
        target.tvItzAClassName = Utils.findRequiredViewAsType(source, R.id.tv_itzA_className, "field 'tvItzAClassName'", TextView.class);
        target.tvItzASubmit = Utils.findRequiredViewAsType(source, R.id.tv_itzA_submit, "field 'tvItzASubmit'", TextView.class);
        target.tvItzANotSubmit = Utils.findRequiredViewAsType(source, R.id.tv_itzA_notSubmit, "field 'tvItzANotSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassAssignmentsAdapter.ClassAssignmentsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItzADateTime = null;
        target.tvItzAClassName = null;
        target.tvItzASubmit = null;
        target.tvItzANotSubmit = null;
    }
}
