/*
 * Stores the views of OutsideActivity's layout into the activity's fields and sends clicks on the
 * back image to the activity's onViewClicked. Only the back view gets a listener, so unbind has
 * one listener to remove besides nulling the six fields.
 */
package com.video.yx.video.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class OutsideActivity_ViewBinding implements Unbinder {
    private OutsideActivity target;

    /**
     * Held so unbind can detach the back view's click listener.
     */
    private View viewIvBack;

    /**
     * Searches from the window's decor view, which requires the layout to be set before binding.
     */
    public OutsideActivity_ViewBinding(OutsideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutsideActivity_ViewBinding(final OutsideActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and then cast, because the back view is both a field and the click source
        // for onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tvIncomeDetails, "field 'tvIncomeDetails'", TextView.class);
        // Bound as an EditText, so the activity's field must be declared EditText or a supertype
        // for the assignment to compile.
        target.tvVideotype = Utils.findRequiredViewAsType(source, R.id.tv_videotype, "field 'tvVideotype'", EditText.class);
        target.lySelect = Utils.findRequiredViewAsType(source, R.id.ly_select, "field 'lySelect'", LinearLayout.class);
        target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        OutsideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.tvIncomeDetails = null;
        target.tvVideotype = null;
        target.lySelect = null;
        target.btnRelease = null;

        // Clears the listener that captured the activity, so the view no longer references it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
