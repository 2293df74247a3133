/*
 * Connects ClassAssignmentsActivity's list, refresh layout and empty layout fields to views found
 * by id. It also sends clicks on the back view and on the view that opens AssignHomeworkActivity
 * to the activity's onClickView. unbind clears the fields and both listeners and may run only
 * once; a second call throws.
 */
package com.video.yx.edu.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ClassAssignmentsActivity_ViewBinding implements Unbinder
  {
    private ClassAssignmentsActivity target;
    private View                     view7f090618;
    private View                     view7f090de2;

    /**
     * Searches the activity's decor view, so the activity's layout must already be set.
     */
    public ClassAssignmentsActivity_ViewBinding(ClassAssignmentsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ClassAssignmentsActivity_ViewBinding( ClassAssignmentsActivity target, View source)
    {
        this.target = target;
        // Each required lookup throws at once if the id is absent or the view is of another type.
        target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_atcA_list, "field 'rcvAetGList'",
                RecyclerView.class
        );
        target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_atcA_layout, "field 'slAetGLayout'",
                SmartRefreshLayout.class
        );
        target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_atcA_layoutEmpty, "field 'llAetGLayoutEmpty'",
                LinearLayout.class
        );

        View view = Utils.findRequiredView(source, R.id.iv_atcA_back, "method 'onClickView'");
        view7f090618 = view;
        // Both click targets share onClickView, which tells them apart by view id. The debouncing
        // listener drops clicks that arrive right after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener()
          {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickView(clickedView);
            }
        });
        // The local view is reused for the second target, and its reference is saved in
        // view7f090de2 so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_atcA_bzZy, "method 'onClickView'");
        view7f090de2 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
          {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        ClassAssignmentsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind reaches the exception above.
        this.target = null;
        target.rcvAetGList = null;
        target.slAetGLayout = null;
        target.llAetGLayoutEmpty = null;
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
        view7f090de2.setOnClickListener(null);
        view7f090de2 = null;
    }
}
