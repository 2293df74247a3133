/*
 * Connects TRTCEduPhbDialog's annotated fields and its click method to views. The two-argument
 * constructor, which ButterKnife.bind(target, view) uses, finds each id under the given root and
 * assigns it, and throws if a required view is missing or has the wrong type. Both radio buttons
 * get a DebouncingOnClickListener that forwards to the dialog's onClick, and those views are kept
 * so unbind can detach them. unbind clears every bound field and listener, and works only once.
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

public class TRTCEduPhbDialog_ViewBinding implements Unbinder {
  private TRTCEduPhbDialog target;

  private View rbContributionView;

  private View rbGiftRecordView;

  public TRTCEduPhbDialog_ViewBinding(TRTCEduPhbDialog target) {
    // The one-argument form uses this dialog's own window decor as the root, while showDialog
    // binds against the layout it inflated into a separate dialog.
    this(target, target.getWindow().getDecorView());
  }

  public TRTCEduPhbDialog_ViewBinding(final TRTCEduPhbDialog target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the method, so an error about a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution' and method 'onClick'");
    target.rbDlgrContribution = Utils.castView(view, R.id.rb_dlgr_contribution, "field 'rbDlgrContribution'", RadioButton.class);
    rbContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord' and method 'onClick'");
    target.rbDlgrGiftRecord = Utils.castView(view, R.id.rb_dlgr_gift_record, "field 'rbDlgrGiftRecord'", RadioButton.class);
    rbGiftRecordView = view;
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
    TRTCEduPhbDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rbDlgrContribution = null;
    target.rbDlgrGiftRecord = null;
    target.rgDlgrGift = null;
    target.rvDlgrGiftRecord = null;
    target.tvDlgrPeople = null;
    target.tvDlrHotMoney = null;

    // Removing the listeners drops their references to the dialog along with the views.
    rbContributionView.setOnClickListener(null);
    rbContributionView = null;
    rbGiftRecordView.setOnClickListener(null);
    rbGiftRecordView = null;
  }
}
