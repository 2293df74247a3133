/*
 * Wires a SelectStudentAdapter.SelectStudentViewHolder to its row. The constructor looks up the
 * status image and the name text by id and stores them in the holder's fields. unbind sets those
 * fields back to null. It works once per instance; a second call throws IllegalStateException.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SelectStudentAdapter$SelectStudentViewHolder_ViewBinding implements Unbinder {
    private SelectStudentAdapter.SelectStudentViewHolder target;

    public SelectStudentAdapter$SelectStudentViewHolder_ViewBinding(SelectStudentAdapter.SelectStudentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the row or the view
        // has a different type. The quoted field text is used in that error.
        target.ivItSChooseStatus = Utils.findRequiredViewAsType(source, R.id.iv_itS_chooseStatus, "field 'ivItSChooseStatus'", ImageView.class);
        target.tvItSClassName = Utils.findRequiredViewAsType(source, R.id.tv_itS_className, "field 'tvItSClassName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectStudentAdapter.SelectStudentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind is stopped by
        // the check above.
        this.target = null;

        target.ivItSChooseStatus = null;
        target.tvItSClassName = null;
    }
}
