/*
 * Binds the registration fragment's views to its fields. The constructor looks up each required
 * view in the source hierarchy by resource id, casts it to the field's type and assigns it to the
 * fragment. Six of those views also get a debouncing click listener that forwards to the
 * fragment's single onViewClicked handler, and the binding keeps its own reference to each of the
 * six so unbind can detach the listeners later. unbind nulls every bound field and listener; a
 * second call throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class WeichatRegistFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null here marks the binding as cleared and is what the
     * guard in unbind checks.
     */
    private WeichatRegistFragment target;

    /**
     * Private references to the six clicked views. They are needed because unbind nulls the
     * fragment's own fields before it removes the listeners, so those fields can no longer reach
     * the views.
     */
    private View viewEtPhone;
    private View viewEtCode;
    private View viewBtnCode;
    private View viewRegAgment;
    private View viewCheckbox;
    private View viewBtnCommit;

    public WeichatRegistFragment_ViewBinding(final WeichatRegistFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type; the quoted description only feeds that error message.
        target.mEtRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'mEtRecommend'", EditClearText.class);
        // For a view that both fills a field and takes clicks, the lookup is done once untyped and
        // then cast, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onViewClicked'");
        target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditClearText.class);
        viewEtPhone = view;
        // DebouncingOnClickListener collapses rapid repeat taps into a single doClick, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the tapped view, so the handler must
                // tell the sources apart from v itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onViewClicked'");
        target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditClearText.class);
        viewEtCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
        target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
        viewBtnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditClearText.class);
        target.mLayoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'mLayoutPwd'", RelativeLayout.class);
        target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'mEtPwdAgain'", EditClearText.class);
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
        target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reg_agment, "field 'mRegAgment' and method 'onViewClicked'");
        target.mRegAgment = Utils.castView(view, R.id.reg_agment, "field 'mRegAgment'", TextView.class);
        viewRegAgment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduction'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before any clearing, so a repeated call hits the
        // guard instead of clearing twice.
        WeichatRegistFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtRecommend = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnCode = null;
        target.mLayoutCode = null;
        target.mEtPwd = null;
        target.mLayoutPwd = null;
        target.mEtPwdAgain = null;
        target.mCheckbox = null;
        target.mRegAgment = null;
        target.mLlAgreement = null;
        target.mBtnCommit = null;
        target.mIntroduction = null;

        // Removing each listener drops the anonymous listener objects, which capture the fragment;
        // the saved view fields are nulled afterwards so the binding holds no views either.
        viewEtPhone.setOnClickListener(null);
        viewEtPhone = null;
        viewEtCode.setOnClickListener(null);
        viewEtCode = null;
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
        viewRegAgment.setOnClickListener(null);
        viewRegAgment = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
