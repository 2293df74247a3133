/*
 * Looks up the views of a TRTCLiveGiftRecordDialog by id and stores them in its fields. A missing
 * view, or one of the wrong type, raises an exception that names the field. Both radio buttons
 * pass their clicks to the dialog's onClick through debounced listeners. unbind reverses all of
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.video.yx.trtc.dialog;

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

public class TRTCLiveGiftRecordDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the dialog's fields; it is set to null there, which marks the
   * bindings as cleared.
   */
  private TRTCLiveGiftRecordDialog target;

  /**
   * The clickable views are kept here as well as in the dialog's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View rbDlgrContributionView;

  private View rbDlgrGiftRecordView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set when this runs.
   */
  public TRTCLiveGiftRecordDialog_ViewBinding(TRTCLiveGiftRecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TRTCLiveGiftRecordDialog_ViewBinding(final TRTCLiveGiftRecordDialog target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution' and method 'onClick'");
    target.rbDlgrContribution = Utils.castView(view, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution'", RadioButton.class);
    rbDlgrContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both radio buttons call the same target.onClick, so that method has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord' and method 'onClick'");
    target.rbDlgrGiftRecord = Utils.castView(view, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord'", RadioButton.class);
    rbDlgrGiftRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rgDlgrGift = Utils.findRequiredViewAsType(source, R.id.rg_dlgr_gift, "field 'rgDlgrGift'", RadioGroup.class);
    target.rvDlgrGiftRecord = Utils.findRequiredViewAsType(source, R.id.rv_dlgr_gift_record, "field 'rvDlgrGiftRecord'", RecyclerView.class);
    target.tvDlgrPeople = Utils.findRequiredViewAsType(source, R.id.tv_dlgr_people, "field 'tvDlgrPeople'", TextView.class);
    target.tvDlrHotMoney = Utils.findRequiredViewAsType(source, R.id.tv_dlr_hot_money, "field 'tvDlrHotMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TRTCLiveGiftRecordDialog target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rbDlgrContribution = null;
    target.rbDlgrGiftRecord = null;
    target.rgDlgrGift = null;
    target.rvDlgrGiftRecord = null;
    target.tvDlgrPeople = null;
    target.tvDlrHotMoney = null;

    // The listeners are removed through the views saved above, since the dialog's own fields are
    // already null at this point.
    rbDlgrContributionView.setOnClickListener(null);
    rbDlgrContributionView = null;
    rbDlgrGiftRecordView.setOnClickListener(null);
    rbDlgrGiftRecordView = null;
  }
}
