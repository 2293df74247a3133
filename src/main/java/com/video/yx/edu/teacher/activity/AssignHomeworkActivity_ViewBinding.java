/*
 * Connects the homework-assignment screen's layout to its activity. Four views (a date label, the
 * content input, the file picker view and the class label) are stored in the activity's fields.
 * Three views (back, remark row, publish) send their clicks to the single onClickView handler.
 * unbind reverses all of this and may run only once.
 */
package com.video.yx.edu.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.video.view.SelectFileShowView;

public class AssignHomeworkActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    private AssignHomeworkActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View remarkView;
    private View publishView;

    public AssignHomeworkActivity_ViewBinding(AssignHomeworkActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AssignHomeworkActivity_ViewBinding(final AssignHomeworkActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so no field is left null.
        target.tvAtbHDataTime = Utils.findRequiredViewAsType(source, R.id.tv_atbH_dataTime, "field 'tvAtbHDataTime'", TextView.class);
        target.etAtbHContent = Utils.findRequiredViewAsType(source, R.id.et_atbH_content, "field 'etAtbHContent'", EditText.class);
        target.llArdSelectFile = Utils.findRequiredViewAsType(source, R.id.ll_ard_selectFile, "field 'llArdSelectFile'", SelectFileShowView.class);
        target.tvAtbHAllClass = Utils.findRequiredViewAsType(source, R.id.tv_atbH_allClass, "field 'tvAtbHAllClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_atbH_back, "method 'onClickView'");
        backView = view;
        // The debouncing listener drops extra clicks that arrive before its reset runs, so a
        // double tap on back or publish reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_atbH_bz, "method 'onClickView'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_atbH_fbZy, "method 'onClickView'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AssignHomeworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAtbHDataTime = null;
        target.etAtbHContent = null;
        target.llArdSelectFile = null;
        target.tvAtbHAllClass = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        backView.setOnClickListener(null);
        backView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
