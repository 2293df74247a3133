/*
 * Binds the views of SecondPasswordActivity's layout into the activity's fields and wires their
 * clicks, then undoes both in unbind. The constructor looks up each id under the source view and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field,
 * so unbind can later remove its listener. All seven click listeners funnel into the one
 * target.onViewClicked, which has to tell the views apart by their id. unbind may run only once
 * per binding, and afterwards the activity's bound fields are null.
 */
package com.video.yx.mine.activity;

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
import com.video.yx.view.EditClearText;

public class SecondPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, which is how a second unbind call is detected.
     */
    private SecondPasswordActivity target;

    /**
     * Each of these keeps a clickable view so unbind can detach its listener. The activity fields
     * alone would not be enough, because two clickable views (iv_left and tv_commit) have no
     * activity field.
     */
    private View viewIvBack;
    private View viewImageSee2;
    private View viewTvCommit;
    private View viewImageSee3;
    private View viewIvLeft;
    private View viewBtnCommit;
    private View viewBtnCode;

    public SecondPasswordActivity_ViewBinding(SecondPasswordActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SecondPasswordActivity_ViewBinding(final SecondPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, quoting its description, if the id is
        // absent from the layout or its view is of another type. The layout must therefore hold
        // every id listed here.
        target.tv_phone=Utils.findRequiredViewAsType(source,R.id.tv_phone,"field 'tv_phone'", TextView.class);
        target.personName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'personName'", EditClearText.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumber'", EditClearText.class);
        target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
        target.et_password3 = Utils.findRequiredViewAsType(source, R.id.et_password3, "field 'et_password3'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been let through, which guards against double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_see3, "field 'image_see3' and method 'onViewClicked'");
        target.image_see3 = Utils.castView(view, R.id.image_see3, "field 'image_see3'", ImageView.class);
        viewImageSee3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_see2, "field 'image_see2' and method 'onViewClicked'");
        target.image_see2 = Utils.castView(view, R.id.image_see2, "field 'image_see2'", ImageView.class);
        viewImageSee2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.layoutPhone=Utils.findRequiredViewAsType(source,R.id.layout_phone,"field 'layoutPhone'",LinearLayout.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
        target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", LinearLayout.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditClearText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
        target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
        viewBtnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_left and tv_commit are looked up only for their clicks; no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =  Utils.findRequiredView(source,R.id.tv_commit,"method 'onViewClicked'");
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls this.target before clearing the fields, so a second
        // call hits the null check and throws.
        SecondPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_phone=null;
        target.personName = null;
        target.cardNumber = null;
        target.et_password2 = null;
        target.et_password3 = null;
        target.btnCommit = null;
        target.issall = null;
        target.ivBack = null;
        target.image_see3 = null;
        target.image_see2 = null;
        target.tvTitleName = null;
        target.layoutPhone=null;
        target.defaultLayout = null;
        target.identify = null;
        target.et_code = null;
        target.btn_code = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so these views
        // no longer reach it after unbinding.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewImageSee3.setOnClickListener(null);
        viewImageSee3 = null;
        viewImageSee2.setOnClickListener(null);
        viewImageSee2 = null;
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;

    }
}
