/*
 * Connects an activity's layout to its fields and click handling, and later undoes that. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the target activity. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener that forwards every click to target.onViewClicked.
 * unbind clears the activity's view fields and detaches those listeners, and a second call throws,
 * so each binding object is meant to be unbound once.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.shops.weiget.ShopPicView;

public class ApplyForAfterSaleStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private ApplyForAfterSaleStatusActivity target;

  /**
   * These ten fields hold only the views that received a click listener, so unbind can detach each
   * listener later; views bound without a click handler are not kept here.
   */
  private View ivAscBBackView;
  private View tvAscBTextCopyView;
  private View tvCxsqView;
  private View tvAscBRefuseView;
  private View tvAscBAgreeView;
  private View rlAscBKuaiDiInfoView;
  private View tvQrskView;
  private View llAmdTrackingNumView;
  private View tvAmdSendHuoView;
  private View allKuaiDiView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups below fail.
   */
  public ApplyForAfterSaleStatusActivity_ViewBinding(ApplyForAfterSaleStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: if an id is missing from source, or the view has the wrong
   * type, Butter Knife throws with the quoted description, so construction stops at the first
   * mismatch.
   */
  public ApplyForAfterSaleStatusActivity_ViewBinding(final ApplyForAfterSaleStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is found, cast, remembered for unbind, and given a click handler in that
    // order; the same four steps repeat for each clickable view further down.
    view = Utils.findRequiredView(source, R.id.iv_ascB_back, "field 'ivAscBBack' and method 'onViewClicked'");
    target.ivAscBBack = Utils.castView(view, R.id.iv_ascB_back, "field 'ivAscBBack'", ImageView.class);
    ivAscBBackView = view;
    // Debouncing drops a repeat click that arrives before the earlier one has been allowed
    // through, which guards against a double tap firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this single method, so onViewClicked has to tell the
        // views apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the required lookup and the cast in one call, for views that
    // need no listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

    target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
    target.rlAscBTitle = Utils.findRequiredViewAsType(source, R.id.rl_ascB_title, "field 'rlAscBTitle'", RelativeLayout.class);
    target.tvAscBState = Utils.findRequiredViewAsType(source, R.id.tv_ascB_state, "field 'tvAscBState'", TextView.class);
    // This id comes from the com.tencent.liteav.demo.common resource class, not from R.id. The
    // view must still sit in this layout, because the lookup is required.
    target.tv_time = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tv_time'", TextView.class);
    // The layout id is tv_ascB_desc_shops while the field is tvAscBDesc; renaming either one means
    // updating this line.
    target.tvAscBDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_desc_shops, "field 'tvAscBDesc'", TextView.class);
    target.ivAscBStatus = Utils.findRequiredViewAsType(source, R.id.iv_ascB_status, "field 'ivAscBStatus'", ImageView.class);
    target.tvAscBKuaiDiInfo = Utils.findRequiredViewAsType(source, R.id.tv_ascB_kuaiDiInfo, "field 'tvAscBKuaiDiInfo'", TextView.class);
    target.llAscBKuiaDi = Utils.findRequiredViewAsType(source, R.id.ll_ascB_kuiaDi, "field 'llAscBKuiaDi'", LinearLayout.class);
    target.tvAscBMore = Utils.findRequiredViewAsType(source, R.id.tv_ascB_more, "field 'tvAscBMore'", TextView.class);
    target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
    target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);
    target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
    target.tvAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_refundAmount, "field 'tvAscBRefundAmount'", TextView.class);
    target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
    target.tvAscBRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_ascB_refundReason, "field 'tvAscBRefundReason'", TextView.class);
    target.tvAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_quDesc, "field 'tvAscBQuDesc'", TextView.class);
    target.spvAscBShopImg = Utils.findRequiredViewAsType(source, R.id.spv_ascB_shopImg, "field 'spvAscBShopImg'", ShopPicView.class);
    target.tvAscBAfterNumber = Utils.findRequiredViewAsType(source, R.id.tv_ascB_afterNumber, "field 'tvAscBAfterNumber'", TextView.class);
    // Same find, cast, remember and listen sequence as the back view; its click also ends in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ascB_textCopy, "field 'tvAscBTextCopy' and method 'onViewClicked'");
    target.tvAscBTextCopy = Utils.castView(view, R.id.tv_ascB_textCopy, "field 'tvAscBTextCopy'", TextView.class);
    tvAscBTextCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAscBAfterTime = Utils.findRequiredViewAsType(source, R.id.tv_ascB_afterTime, "field 'tvAscBAfterTime'", TextView.class);
    // Clickable like the views above; the field name and id match.
    view = Utils.findRequiredView(source, R.id.tv_cxsq, "field 'tvCxsq' and method 'onViewClicked'");
    target.tvCxsq = Utils.castView(view, R.id.tv_cxsq, "field 'tvCxsq'", TextView.class);
    tvCxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refuse and agree views below are both wired to the same handler, so onViewClicked is
    // where their outcomes diverge.
    view = Utils.findRequiredView(source, R.id.tv_ascB_refuse, "field 'tvAscBRefuse' and method 'onViewClicked'");
    target.tvAscBRefuse = Utils.castView(view, R.id.tv_ascB_refuse, "field 'tvAscBRefuse'", TextView.class);
    tvAscBRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ascB_agree, "field 'tvAscBAgree' and method 'onViewClicked'");
    target.tvAscBAgree = Utils.castView(view, R.id.tv_ascB_agree, "field 'tvAscBAgree'", TextView.class);
    tvAscBAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next views are plain required lookups with no click handling.
    target.llAscBOkState = Utils.findRequiredViewAsType(source, R.id.ll_ascB_okState, "field 'llAscBOkState'", LinearLayout.class);
    target.rl_tkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'", RelativeLayout.class);

    // Looked up as a TextView, so the layout may hold any TextView subclass here, an EditText
    // included.
    target.etAmdInputCompany = Utils.findRequiredViewAsType(source, R.id.et_amd_inputCompany, "field 'etAmdInputCompany'", TextView.class);
    // Cast to EditText, so the layout view with this id must be an EditText or a subclass of it,
    // or the cast fails.
    target.tvAmdCode = Utils.findRequiredViewAsType(source, R.id.tv_amd_code, "field 'tvAmdCode'", EditText.class);
    target.rlAmdTop = Utils.findRequiredViewAsType(source, R.id.rl_amd_top, "field 'rlAmdTop'", RelativeLayout.class);
    // The ids on this line and the next come from tv_ascB_zuiXin* names, which differ from the
    // field names.
    target.tvAmdLastPosition = Utils.findRequiredViewAsType(source, R.id.tv_ascB_zuiXinPosInfo, "field 'tvAmdLastPosition'", TextView.class);
    target.tvAmdKuaiDiTime = Utils.findRequiredViewAsType(source, R.id.tv_ascB_zuiXinTime, "field 'tvAmdKuaiDiTime'", TextView.class);
    target.ll_amd_faHuo = Utils.findRequiredViewAsType(source, R.id.ll_amd_faHuo, "field 'll_amd_faHuo'", LinearLayout.class);
    target.ll_amd_userAddressAndPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_amd_userAddressAndPhoneInfo, "field 'll_amd_userAddressAndPhoneInfo'", LinearLayout.class);
    // Binds both a field and a click handler; the whole relative layout is the tap target.
    view = Utils.findRequiredView(source, R.id.rl_ascB_kuaiDiInfo, "field 'rl_ascB_kuaiDiInfo' and method 'onViewClicked'");
    target.rl_ascB_kuaiDiInfo = Utils.castView(view, R.id.rl_ascB_kuaiDiInfo, "field 'rl_ascB_kuaiDiInfo'", RelativeLayout.class);
    rlAscBKuaiDiInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_acd_userName = Utils.findRequiredViewAsType(source, R.id.tv_acd_userName, "field 'tv_acd_userName'", TextView.class);
    target.tv_acd_userTel = Utils.findRequiredViewAsType(source, R.id.tv_acd_userTel, "field 'tv_acd_userTel'", TextView.class);
    target.tv_acd_userAddress = Utils.findRequiredViewAsType(source, R.id.tv_acd_userAddress, "field 'tv_acd_userAddress'", TextView.class);
    // Clickable, and kept in tvQrskView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_qrsk, "field 'tv_qrsk' and method 'onViewClicked'");
    target.tv_qrsk = Utils.castView(view, R.id.tv_qrsk, "field 'tv_qrsk'", TextView.class);
    tvQrskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenheTime, "field 'tv_shenheTime'", TextView.class);
    target.ll_shenhe_time = Utils.findRequiredViewAsType(source, R.id.ll_shenhe_time, "field 'll_shenhe_time'", LinearLayout.class);
    // This view and the next two bind only a click handler, with no field on the activity, so the
    // private field here is their only stored reference.
    view = Utils.findRequiredView(source, R.id.ll_amd_trackingNum, "method 'onViewClicked'");
    llAmdTrackingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amd_sendHuo, "method 'onViewClicked'");
    tvAmdSendHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allkuaidi, "method 'onViewClicked'");
    allKuaiDiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, because the field is cleared before the activity's
    // fields are nulled.
    ApplyForAfterSaleStatusActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call sees the bindings as released even though cleanup
    // continues below.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so code that touches
    // them after unbind sees null rather than a detached view.
    target.ivAscBBack = null;
    target.recycler = null;
    target.tvAscBTitle = null;
    target.rlAscBTitle = null;
    target.tvAscBState = null;
    target.tv_time = null;
    target.tvAscBDesc = null;
    target.ivAscBStatus = null;
    target.tvAscBKuaiDiInfo = null;
    target.llAscBKuiaDi = null;
    target.tvAscBMore = null;
    target.tvAscBNumDesc = null;
    target.tvAscBCount = null;
    target.tvAscBMoneyDesc = null;
    target.tvAscBRefundAmount = null;
    target.tvAscBReasonDesc = null;
    target.tvAscBRefundReason = null;
    target.tvAscBQuDesc = null;
    target.spvAscBShopImg = null;
    target.tvAscBAfterNumber = null;
    target.tvAscBTextCopy = null;
    target.tvAscBAfterTime = null;
    target.tvCxsq = null;
    target.tvAscBRefuse = null;
    target.tvAscBAgree = null;
    target.llAscBOkState = null;
    target.rl_tkje = null;

    target.etAmdInputCompany = null;
    target.tvAmdCode = null;
    target.rlAmdTop = null;
    target.tvAmdLastPosition = null;
    target.tvAmdKuaiDiTime = null;
    target.ll_amd_faHuo = null;
    target.ll_amd_userAddressAndPhoneInfo = null;
    target.rl_ascB_kuaiDiInfo = null;
    target.tv_acd_userName = null;
    target.tv_acd_userTel = null;
    target.tv_acd_userAddress = null;
    target.tv_qrsk = null;
    target.tv_shenheTime = null;
    target.ll_shenhe_time = null;

    // The anonymous listeners capture the final target parameter. Detaching them stops clicks
    // after unbind from reaching onViewClicked and releases that captured reference. Each view is
    // detached and then nulled, in the same order in which it was bound.
    ivAscBBackView.setOnClickListener(null);
    ivAscBBackView = null;
    tvAscBTextCopyView.setOnClickListener(null);
    tvAscBTextCopyView = null;
    tvCxsqView.setOnClickListener(null);
    tvCxsqView = null;
    tvAscBRefuseView.setOnClickListener(null);
    tvAscBRefuseView = null;
    tvAscBAgreeView.setOnClickListener(null);
    tvAscBAgreeView = null;
    rlAscBKuaiDiInfoView.setOnClickListener(null);
    rlAscBKuaiDiInfoView = null;
    tvQrskView.setOnClickListener(null);
    tvQrskView = null;
    llAmdTrackingNumView.setOnClickListener(null);
    llAmdTrackingNumView = null;
    tvAmdSendHuoView.setOnClickListener(null);
    tvAmdSendHuoView = null;
    // Last listener removed; after this, neither the activity nor this object holds any of the
    // bound views.
    allKuaiDiView.setOnClickListener(null);
    allKuaiDiView = null;
  }
}
