/*
 * Binds seven view fields of LiveGiftRecordDialog from a source view and routes clicks on its two
 * radio buttons to its onClick through debounced listeners. The one-argument constructor uses the
 * dialog's own window decor view as the source, while the two-argument form accepts any view, such
 * as an inflated layout. unbind nulls all seven fields and removes both listeners, and throws if
 * it is called a second time.
 */
package com.video.yx.newlive.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class LiveGiftRecordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private LiveGiftRecordDialog target;

    /**
     * Kept only so unbind can detach the listeners from the two radio buttons.
     */
    private View viewContribution;
    private View viewGiftRecord;

    public LiveGiftRecordDialog_ViewBinding(LiveGiftRecordDialog target) {
        // Searches the decor view of this dialog's own window, so it finds the views only if the
        // layout was set on this dialog itself.
        this(target, target.getWindow().getDecorView());
    }

    public LiveGiftRecordDialog_ViewBinding(final LiveGiftRecordDialog target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Each radio button is both a bound field and a click source. castView checks that the
        // found view is a RadioButton and throws with the quoted description if it is not.
        view = Utils.findRequiredView(source, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution' and method 'onClick'");
        target.rbDlgrContribution = Utils.castView(view, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution'", RadioButton.class);
        viewContribution = view;
        // Debounced so quick repeated taps produce one onClick. Setting this listener replaces any
        // listener already on the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord' and method 'onClick'");
        target.rbDlgrGiftRecord = Utils.castView(view, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord'", RadioButton.class);
        viewGiftRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views are bound as fields only and get no click handling.
        target.rgDlgrGift = Utils.findRequiredViewAsType(source, R.id.rg_dlgr_gift, "field 'rgDlgrGift'", RadioGroup.class);
        target.rvDlgrGiftRecord = Utils.findRequiredViewAsType(source, R.id.rv_dlgr_gift_record, "field 'rvDlgrGiftRecord'", RecyclerView.class);
        target.tvDlgrPeople = Utils.findRequiredViewAsType(source, R.id.tv_dlgr_people, "field 'tvDlgrPeople'", TextView.class);
        target.tvDlrHotMoney = Utils.findRequiredViewAsType(source, R.id.tv_dlr_hot_money, "field 'tvDlrHotMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveGiftRecordDialog target = this.target;
        // target was nulled by the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.rbDlgrContribution = null;
        target.rbDlgrGiftRecord = null;
        target.rgDlgrGift = null;
        target.rvDlgrGiftRecord = null;
        target.tvDlgrPeople = null;
        target.tvDlrHotMoney = null;

        // Detaching the listeners drops the anonymous classes' references to the old target.
        viewContribution.setOnClickListener(null);
        viewContribution = null;
        viewGiftRecord.setOnClickListener(null);
        viewGiftRecord = null;
    }
}
