/*
 * Binds ReleaseDynamicActivity's layout in two ways. Seven views are stored into the activity's
 * fields. Five other views, found by id only, each send their clicks to the activity's single
 * onClickView handler, which can tell them apart by the clicked view. References to those five
 * views are kept here so that unbind can remove their listeners. unbind also nulls the seven
 * fields and drops the activity reference, and a second call throws.
 */
package com.video.yx.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.video.view.SelectFileShowView;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicActivity target;

    /**
     * These five views are not activity fields; they are held only so unbind can detach the click
     * listeners installed in the constructor.
     */
    private View viewIvBack;
    private View viewSetKj;
    private View viewMyLocation;
    private View viewCaoGao;
    private View viewSendDynamic;

    /**
     * Uses the decor view as the lookup root, so the layout must already be set.
     */
    public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.etArdInputStr = Utils.findRequiredViewAsType(source, R.id.et_ard_inputStr, "field 'etArdInputStr'", EditText.class);
        target.tvArdTotalTextNum = Utils.findRequiredViewAsType(source, R.id.tv_ard_totalTextNum, "field 'tvArdTotalTextNum'", TextView.class);
        target.tvArdWzInfo = Utils.findRequiredViewAsType(source, R.id.tv_ard_wzInfo, "field 'tvArdWzInfo'", TextView.class);
        target.tvArdShowFanWei = Utils.findRequiredViewAsType(source, R.id.tv_ard_showFanWei, "field 'tvArdShowFanWei'", TextView.class);
        target.rlArdCaoGao = Utils.findRequiredViewAsType(source, R.id.rl_ard_caoGao, "field 'rlArdCaoGao'", RelativeLayout.class);
        target.llArdSelectFile = Utils.findRequiredViewAsType(source, R.id.ll_ard_selectFile, "field 'llArdSelectFile'", SelectFileShowView.class);
        View view;
        // Looked up without a cast because only its clicks are needed; the description names the
        // method, not a field.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickView'");
        viewIvBack = view;
        // Each debouncing listener suppresses rapid repeated taps and captures target, so it keeps
        // the activity alive until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ard_setKj, "method 'onClickView'");
        viewSetKj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ard_myLocation, "method 'onClickView'");
        viewMyLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_ard_caoGao is a different id from rl_ard_caoGao above: the layout is stored as a
        // field, while this view only forwards clicks.
        view = Utils.findRequiredView(source, R.id.tv_ard_caoGao, "method 'onClickView'");
        viewCaoGao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ard_sendDynamic, "method 'onClickView'");
        viewSendDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so calling unbind twice throws rather than
        // nulling twice.
        ReleaseDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.etArdInputStr = null;
        target.tvArdTotalTextNum = null;
        target.tvArdWzInfo = null;
        target.tvArdShowFanWei = null;
        target.rlArdCaoGao = null;
        target.llArdSelectFile = null;

        // Each stored view loses its listener and reference, releasing every captured activity
        // reference.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSetKj.setOnClickListener(null);
        viewSetKj = null;
        viewMyLocation.setOnClickListener(null);
        viewMyLocation = null;
        viewCaoGao.setOnClickListener(null);
        viewCaoGao = null;
        viewSendDynamic.setOnClickListener(null);
        viewSendDynamic = null;
    }
}
