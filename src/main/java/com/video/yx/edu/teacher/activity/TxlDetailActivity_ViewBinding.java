/*
 * Connects TxlDetailActivity's view fields to the views in its layout, routes back-button clicks
 * to onClickView, and undoes both in unbind. Each lookup requires a view with that id and type to
 * be present. The quoted string names the field or method for the error message. After unbind the
 * binding no longer holds the activity, and a second unbind throws.
 */
package com.video.yx.edu.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class TxlDetailActivity_ViewBinding implements Unbinder {
    private TxlDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View ivAttDBackView;

    public TxlDetailActivity_ViewBinding(TxlDetailActivity target) {
        // Searches the whole window via its decor view when no explicit root is given.
        this(target, target.getWindow().getDecorView());
    }

    public TxlDetailActivity_ViewBinding(final TxlDetailActivity target, View source) {
        this.target = target;

        target.rcvAttDList = Utils.findRequiredViewAsType(source, R.id.rcv_attD_list, "field 'rcvAttDList'", RecyclerView.class);
        target.slAttDLayout = Utils.findRequiredViewAsType(source, R.id.sl_attD_layout, "field 'slAttDLayout'", SmartRefreshLayout.class);
        target.llAttDLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_attD_layoutEmpty, "field 'llAttDLayoutEmpty'", LinearLayout.class);
        target.tvAttDTotal = Utils.findRequiredViewAsType(source, R.id.tv_attD_total, "field 'tvAttDTotal'", TextView.class);
        target.tvAttDClassName = Utils.findRequiredViewAsType(source, R.id.tv_attD_className, "field 'tvAttDClassName'", TextView.class);
        target.tvAttDSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_attD_schoolName, "field 'tvAttDSchoolName'", TextView.class);
        target.tvAttDTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_attD_teacherName, "field 'tvAttDTeacherName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_attD_back, "method 'onClickView'");
        ivAttDBackView = view;
        // The debouncing listener drops repeated clicks in quick succession before calling
        // onClickView, so a fast double tap does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TxlDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAttDList = null;
        target.slAttDLayout = null;
        target.llAttDLayoutEmpty = null;
        target.tvAttDTotal = null;
        target.tvAttDClassName = null;
        target.tvAttDSchoolName = null;
        target.tvAttDTeacherName = null;

        // Clearing the listener stops the back button from keeping a reference to the activity
        // after unbind.
        ivAttDBackView.setOnClickListener(null);
        ivAttDBackView = null;
    }
}
