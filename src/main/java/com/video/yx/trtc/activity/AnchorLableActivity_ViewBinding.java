/*
 * Binds the label screen's views into the activity's fields and routes taps on save, add and close
 * to its onClick through debouncing listeners. The views that get listeners are kept here so that
 * unbind can detach them again, and a second unbind call throws.
 */
package com.video.yx.trtc.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AnchorLableActivity_ViewBinding implements Unbinder {
    private AnchorLableActivity target;

    private View saveView;
    private View addView;
    private View closeView;

    public AnchorLableActivity_ViewBinding(AnchorLableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnchorLableActivity_ViewBinding(final AnchorLableActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once as a plain View, so the same reference serves both the field
        // cast and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mGridLable = Utils.findRequiredViewAsType(source, R.id.grid_lable, "field 'mGridLable'", GridView.class);

        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);

        // The close image has no field on the activity; only its listener is bound, so closeView
        // is the only place that keeps it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AnchorLableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSave = null;
        target.mGridLable = null;
        target.mTvAdd = null;
        target.mTvDetail = null;

        // Detaching the listeners stops these views from holding the anonymous classes, which
        // reference the activity.
        saveView.setOnClickListener(null);
        saveView = null;
        addView.setOnClickListener(null);
        addView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
