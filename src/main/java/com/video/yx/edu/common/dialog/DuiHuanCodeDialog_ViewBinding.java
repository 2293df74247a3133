/*
 * Binds DuiHuanCodeDialog's code and confirm text views and sends clicks on the confirm, copy and
 * back views to its onClickView, failing at once if any id is missing. The three clickable views
 * are kept here so that unbind can remove their listeners. unbind also nulls the two fields and
 * refuses a second call.
 */
package com.video.yx.edu.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DuiHuanCodeDialog_ViewBinding implements Unbinder {
    private DuiHuanCodeDialog target;

    private View viewConfirm;
    private View viewCopy;
    private View viewBack;

    public DuiHuanCodeDialog_ViewBinding(DuiHuanCodeDialog target, View source) {
        this.target = target;

        View view;
        target.tvDeaCCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_deaC_codeNum, "field 'tvDeaCCodeNum'", TextView.class);
        // The confirm view is both a field, whose text showDialog changes by type, and a click
        // source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_deaC_confirm, "field 'tvDeaCConfirm' and method 'onClickView'");
        target.tvDeaCConfirm = Utils.castView(view, R.id.tv_deaC_confirm, "field 'tvDeaCConfirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener drops repeated clicks; onClickView separates the three sources
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The copy and back views are click targets only, with no field on the dialog.
        view = Utils.findRequiredView(source, R.id.tv_deaC_copy, "method 'onClickView'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deaC_back, "method 'onClickView'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DuiHuanCodeDialog target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeaCCodeNum = null;
        target.tvDeaCConfirm = null;

        // Removing the listeners breaks the path from the views back to the dialog, because each
        // listener captures the target.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
