/*
 * Connects ClassAddressBookActivity's annotated view fields and its back-button handler to views
 * in the activity's layout, and undoes that in unbind. The two-argument constructor does every
 * lookup and puts a debounced click listener on the back view. unbind clears the same fields and
 * that listener, and it may run only once.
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

public class ClassAddressBookActivity_ViewBinding implements Unbinder
  {
    private ClassAddressBookActivity target;
    private View                     view7f090619;

    /**
     * Uses the window's decor view as the root searched for every id, so it must run after the
     * activity's content view is set.
     */
    public ClassAddressBookActivity_ViewBinding(ClassAddressBookActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ClassAddressBookActivity_ViewBinding( ClassAddressBookActivity target, View source)
    {
        this.target = target;
        // Each lookup fails at once if the id is missing or the view is of another type, rather
        // than leaving the field null.
        target.tvAetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_atcC_title, "field 'tvAetGTitle'", TextView.class);
        target.tvAtcCChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_atcC_chooseAll, "field 'tvAtcCChooseAll'",
                TextView.class
        );
        target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_atcC_list, "field 'rcvAetGList'",
                RecyclerView.class
        );
        target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_atcC_layout, "field 'slAetGLayout'",
                SmartRefreshLayout.class
        );
        target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_atcC_layoutEmpty, "field 'llAetGLayoutEmpty'",
                LinearLayout.class
        );
        target.tvAtaCConfirm = Utils.findRequiredViewAsType(source, R.id.tv_atcC_confirm, "field 'tvAtaCConfirm'",
                TextView.class
        );

        View view = Utils.findRequiredView(source, R.id.iv_atcC_back, "method 'onClickView'");
        view7f090619 = view;
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // quick double tap on back calls finish once.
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
        ClassAddressBookActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvAetGTitle = null;
        target.tvAtcCChooseAll = null;
        target.rcvAetGList = null;
        target.slAetGLayout = null;
        target.llAetGLayoutEmpty = null;
        target.tvAtaCConfirm = null;
        // The back view was kept in view7f090619 so its listener, which captures target, can be
        // detached here.
        view7f090619.setOnClickListener(null);
        view7f090619 = null;
    }
}
