/*
 * Binds SetPwdActivity's two password fields, their eye icons and the issall container. It routes
 * clicks on the back, the two eye-toggle and the commit views to the activity's onViewClicked. The
 * eye icons bound here are only displayed; the toggles are separate views (chick_eye,
 * click_again_eye) whose clicks change them. Each clickable view is kept in a field so unbind can
 * remove its listener, and unbind nulls the activity fields and may run only once per binding.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    /**
     * Clickable views held for unbind; none of them has a matching activity field.
     */
    private View viewIvBack;
    private View viewChickEye;
    private View viewClickAgainEye;
    private View viewBtnCommit;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if its id is missing or its view is of another
        // type, so a layout change that drops one of these ids fails at bind time.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
        target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
        target.imgAgainEye = Utils.findRequiredViewAsType(source, R.id.img_again_eye, "field 'imgAgainEye'", ImageView.class);
        // issall gets its keyboard-hiding listener from the activity's onCreate, not from this
        // binding.
        target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chick_eye, "method 'onViewClicked'");
        viewChickEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_again_eye, "method 'onViewClicked'");
        viewClickAgainEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewBtnCommit = view;
        // Debounced, so a rapid double tap on commit is not delivered as two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind throws at the check above.
        this.target = null;

        target.etPwd = null;
        target.imgEye = null;
        target.etAgainPwd = null;
        target.imgAgainEye = null;
        target.issall = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewChickEye.setOnClickListener(null);
        viewChickEye = null;
        viewClickAgainEye.setOnClickListener(null);
        viewClickAgainEye = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
