/*
 * Connects the record dialog's annotated fields to views in the inflated layout by resource id,
 * and sends back-button clicks to onClickView. unbind reverses this by clearing every field and
 * the click listener. A binding can only be cleared once.
 */
package com.video.yx.trtc.dialog.pk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.newlive.weight.RoundProgressBar;

public class TRTCPKRecordDialog_ViewBinding implements Unbinder {
    private TRTCPKRecordDialog target;

    /**
     * Kept so that unbind can detach the click listener from the back button it was set on.
     */
    private View ivDldRBackView;

    public TRTCPKRecordDialog_ViewBinding(TRTCPKRecordDialog target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing one of these ids or holding a view of
        // another type makes binding throw instead of leaving the field null.
        target.rpbDldRChangCi = Utils.findRequiredViewAsType(source, R.id.rpb_dldR_changCi, "field 'rpbDldRChangCi'", RoundProgressBar.class);
        target.rpbDldRShenLv = Utils.findRequiredViewAsType(source, R.id.rpb_dldR_shenLv, "field 'rpbDldRShenLv'", RoundProgressBar.class);
        target.rpbDldRFireNum = Utils.findRequiredViewAsType(source, R.id.rpb_dldR_fireNum, "field 'rpbDldRFireNum'", RoundProgressBar.class);
        target.rvDldRRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dldR_recyclerView, "field 'rvDldRRecyclerView'", RecyclerView.class);
        target.srlDldRLayout = Utils.findRequiredViewAsType(source, R.id.srl_dldR_layout, "field 'srlDldRLayout'", SmartRefreshLayout.class);
        target.tvDldREmpty = Utils.findRequiredViewAsType(source, R.id.tv_dldR_empty, "field 'tvDldREmpty'", TextView.class);
        target.rlDldREmpty = Utils.findRequiredViewAsType(source, R.id.rl_dldR_empty, "field 'rlDldREmpty'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_dldR_back, "method 'onClickView'");
        ivDldRBackView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // dismisses the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TRTCPKRecordDialog target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rpbDldRChangCi = null;
        target.rpbDldRShenLv = null;
        target.rpbDldRFireNum = null;
        target.rvDldRRecyclerView = null;
        target.srlDldRLayout = null;
        target.tvDldREmpty = null;
        target.rlDldREmpty = null;

        // The listener is removed before the reference is dropped, so the back button no longer
        // holds this binding or the dialog.
        ivDldRBackView.setOnClickListener(null);
        ivDldRBackView = null;
    }
}
