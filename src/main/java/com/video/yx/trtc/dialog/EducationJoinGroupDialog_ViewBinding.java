/*
 * Connects EducationJoinGroupDialog to its inflated layout: the constructor fills the recycler and
 * empty-layout fields and sends back-button clicks to onClickView, and unbind undoes all of it.
 * Because target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.video.yx.trtc.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EducationJoinGroupDialog_ViewBinding implements Unbinder {
    private EducationJoinGroupDialog target;
    private View ivBackView;

    public EducationJoinGroupDialog_ViewBinding(EducationJoinGroupDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has the
        // wrong type.
        target.rvDlJlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dleG_recyclerView, "field 'rvDlJlRecyclerView'", RecyclerView.class);
        target.rlDlJlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dleG_empty, "field 'rlDlJlEmpty'", RelativeLayout.class);


        ivBackView = Utils.findRequiredView(source, R.id.iv_dleG_back, "method 'onClickView'");
        // The debouncing listener drops a rapid second tap, so a double tap on back reaches
        // onClickView once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);

            }
        });

    }

    @Override
    public void unbind() {
        EducationJoinGroupDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDlJlRecyclerView = null;
        target.rlDlJlEmpty = null;


        // The listener is detached before the reference is dropped, so the view no longer points
        // back at the dialog.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
