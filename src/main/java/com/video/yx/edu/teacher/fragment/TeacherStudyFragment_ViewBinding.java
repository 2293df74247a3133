/*
 * Connects TeacherStudyFragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and assigns
 * it into the fragment. For the three clickable ids it installs a listener that forwards to
 * onClickView, and it keeps those views so unbind can detach their listeners. unbind works once;
 * afterwards the fragment's view fields are null, so code that runs later has to check them.
 */
package com.video.yx.edu.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class TeacherStudyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private TeacherStudyFragment target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View lastStudyView;
    private View studyRecordView;
    private View lookMoreView;

    public TeacherStudyFragment_ViewBinding(final TeacherStudyFragment target, View source) {
        this.target = target;

        View view;
        target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_ftS_list, "field 'rcvAetGList'", RecyclerView.class);
        target.tvFtsAlreadyStudy = Utils.findRequiredViewAsType(source, R.id.tv_ftS_alreadyStudy, "field 'tvFtsAlreadyStudy'", TextView.class);
        target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_ftS_layout, "field 'slAetGLayout'", SmartRefreshLayout.class);
        target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_ftS_layoutEmpty, "field 'llAetGLayoutEmpty'", LinearLayout.class);
        // This id is both a field and a click target, so it is first found as a plain View, then
        // cast to RelativeLayout for the field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.rl_ftS_lastStudy, "field 'rlFtsLastStudy' and method 'onClickView'");
        target.rlFtsLastStudy = Utils.castView(view, R.id.rl_ftS_lastStudy, "field 'rlFtsLastStudy'", RelativeLayout.class);
        lastStudyView = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
        // one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvFtsLastStudy = Utils.findRequiredViewAsType(source, R.id.tv_ftS_lastStudy, "field 'tvFtsLastStudy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ftS_studyRecord, "method 'onClickView'");
        studyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ftS_lookMore, "method 'onClickView'");
        lookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherStudyFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAetGList = null;
        target.tvFtsAlreadyStudy = null;
        target.slAetGLayout = null;
        target.llAetGLayoutEmpty = null;
        target.rlFtsLastStudy = null;
        target.tvFtsLastStudy = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to the
        // fragment.
        lastStudyView.setOnClickListener(null);
        lastStudyView = null;
        studyRecordView.setOnClickListener(null);
        studyRecordView = null;
        lookMoreView.setOnClickListener(null);
        lookMoreView = null;
    }
}
