/*
 * Connects the views of a ChooseAddressDialog layout to the dialog's fields and sends clicks on
 * five of those views to its single onClickView handler. The constructor looks up each view by
 * resource id in the given root and throws at once if one is missing. It stores the view on the
 * target, and it also keeps each clickable view in its own field so that unbind can later detach
 * the listener. unbind clears the target's fields and those listeners, and it may run only once.
 */
package com.video.yx.edu.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs and null afterwards, which is how a second unbind call is detected.
     */
    private ChooseAddressDialog target;

    /**
     * These five views are kept only so unbind can remove the listeners installed on them; the
     * back and commit views have no matching field on the target.
     */
    private View viewSheng;
    private View viewShi;
    private View viewQu;
    private View viewBack;
    private View viewCommit;

    public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_deaA_sheng, "field 'tvDeaASheng' and method 'onClickView'");
        target.tvDeaASheng = Utils.castView(view, R.id.tv_deaA_sheng, "field 'tvDeaASheng'", TextView.class);
        viewSheng = view;
        // Every clickable view forwards to the same onClickView, so the dialog must tell them
        // apart by view id; the debouncing listener drops repeated clicks that arrive before the
        // first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deaA_shi, "field 'tvDeaAShi' and method 'onClickView'");
        target.tvDeaAShi = Utils.castView(view, R.id.tv_deaA_shi, "field 'tvDeaAShi'", TextView.class);
        viewShi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deaA_qu, "field 'tvDeaAQu' and method 'onClickView'");
        target.tvDeaAQu = Utils.castView(view, R.id.tv_deaA_qu, "field 'tvDeaAQu'", TextView.class);
        viewQu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These four views are looked up and cast in one step and get no listener, so the only
        // cleanup they need is nulling the field.
        target.etDeaAInputName = Utils.findRequiredViewAsType(source, R.id.et_deaA_inputName, "field 'etDeaAInputName'", EditText.class);
        target.etDeaAInputPhone = Utils.findRequiredViewAsType(source, R.id.et_deaA_inputPhone, "field 'etDeaAInputPhone'", EditText.class);
        target.etDeaAMph = Utils.findRequiredViewAsType(source, R.id.et_deaA_mph, "field 'etDeaAMph'", EditText.class);
        target.tvDeaAState = Utils.findRequiredViewAsType(source, R.id.tv_deaA_state, "field 'tvDeaAState'", TextView.class);
        // Only the click is bound here; no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.tv_deaA_back, "method 'onClickView'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deaA_commit, "method 'onClickView'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAddressDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first, so the binding no longer holds the dialog.
        this.target = null;

        target.tvDeaASheng = null;
        target.tvDeaAShi = null;
        target.tvDeaAQu = null;
        target.etDeaAInputName = null;
        target.etDeaAInputPhone = null;
        target.etDeaAMph = null;
        target.tvDeaAState = null;

        // Listeners are removed as well as the references, because each anonymous listener
        // captures the target and would keep it reachable from the views.
        viewSheng.setOnClickListener(null);
        viewSheng = null;
        viewShi.setOnClickListener(null);
        viewShi = null;
        viewQu.setOnClickListener(null);
        viewQu = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
