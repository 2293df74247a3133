/*
 * Looks up seven views of a JinYanLaHeiOperationDialog layout by id and stores them in the
 * dialog's fields, then gives three more views debounced click listeners that all forward to the
 * dialog's onClickView. The constructor does all the binding at once. unbind reverses it by
 * nulling the fields and detaching the listeners, and it can run only once: a second call finds
 * the target already cleared and throws.
 */
package com.video.yx.newlive.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class JinYanLaHeiOperationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private JinYanLaHeiOperationDialog target;

    /**
     * Click views kept only so unbind can remove their listeners later.
     */
    private View viewBack;
    private View viewJy;
    private View viewJzJr;

    public JinYanLaHeiOperationDialog_ViewBinding(final JinYanLaHeiOperationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.tvDlJlJy = Utils.findRequiredViewAsType(source, R.id.tv_dlJl_jy, "field 'tvDlJlJy'", TextView.class);
        target.vwDlJlJy = Utils.findRequiredView(source, R.id.vw_dlJl_jy, "field 'vwDlJlJy'");
        target.tvDlJlJzJr = Utils.findRequiredViewAsType(source, R.id.tv_dlJl_jzJr, "field 'tvDlJlJzJr'", TextView.class);
        target.vwDlJlJzJr = Utils.findRequiredView(source, R.id.vw_dlJl_jzJr, "field 'vwDlJlJzJr'");
        target.rvDlJlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dlJl_recyclerView, "field 'rvDlJlRecyclerView'", RecyclerView.class);
        target.rlDlJlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dlJl_empty, "field 'rlDlJlEmpty'", RelativeLayout.class);
        target.tvDlJlEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dlJl_empty, "field 'tvDlJlEmpty'", TextView.class);
        // One handler serves all three click views. It receives the clicked view, so the three
        // sources can be told apart by its id.
        view = Utils.findRequiredView(source, R.id.iv_dlJl_back, "method 'onClickView'");
        viewBack = view;
        // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a
        // burst of taps reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dlJl_jy, "method 'onClickView'");
        viewJy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dlJl_jzJr, "method 'onClickView'");
        viewJzJr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JinYanLaHeiOperationDialog target = this.target;
        // target is nulled right after this check, so a second unbind fails fast instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDlJlJy = null;
        target.vwDlJlJy = null;
        target.tvDlJlJzJr = null;
        target.vwDlJlJzJr = null;
        target.rvDlJlRecyclerView = null;
        target.rlDlJlEmpty = null;
        target.tvDlJlEmpty = null;

        // Removing the listeners drops the anonymous classes' references to the old target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewJy.setOnClickListener(null);
        viewJy = null;
        viewJzJr.setOnClickListener(null);
        viewJzJr = null;
    }
}
