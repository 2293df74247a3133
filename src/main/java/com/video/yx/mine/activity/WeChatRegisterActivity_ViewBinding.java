/*
 * Connects WeChatRegisterActivity's view fields to the views under a given root and forwards their
 * clicks to onViewClicked. The constructor looks up each id, casts it to the field's type and, for
 * the nine clickable ids, keeps the view in a field and attaches a DebouncingOnClickListener.
 * unbind reverses this: it nulls the activity's view fields, detaches every stored listener and
 * drops the references. It works once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class WeChatRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private WeChatRegisterActivity target;

  /**
   * Each view field below keeps a clickable view so that unbind can remove its listener.
   */
  private View view2131297826;

  private View view2131297255;

  private View view2131297215;

  private View view2131296640;

  private View view2131296680;

  private View view2131296828;

  private View view2131299593;

  private View view2131296641;

  private View viewIntroduction;

  /**
   * The window's decor view is the search root, so every id must be present in the activity's
   * content.
   */
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if its id is missing from source, and the quoted field and method
   * text goes into that error. One local view variable is reused for every lookup.
   */
  public WeChatRegisterActivity_ViewBinding(final WeChatRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297826 = view;
    // DebouncingOnClickListener filters rapid repeat taps and passes the click to doClick, which
    // hands the same view to onViewClicked, where a switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditClearText.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditClearText.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_recommend and ll_agreement are bound without a click listener.
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btnRecommend' and method 'onViewClicked'");
    target.btnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agment, "field 'regAgment' and method 'onViewClicked'");
    target.regAgment = Utils.castView(view, R.id.reg_agment, "field 'regAgment'", TextView.class);
    view2131299593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The introduction image is bound like the others; hiding it on tap and showing it from
    // btn_recommend both happen in onViewClicked.
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onViewClicked'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", ImageView.class);
    viewIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the activity's view fields can
    // still be nulled through it.
    WeChatRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view hierarchy.
    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etRecommend = null;
    target.btnRecommend = null;
    target.checkbox = null;
    target.regAgment = null;
    target.llAgreement = null;
    target.btnCommit = null;
    target.introduction = null;

    // Each listener is removed before its view is released. These fields are non-null after
    // construction because every lookup is required.
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131299593.setOnClickListener(null);
    view2131299593 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    viewIntroduction.setOnClickListener(null);
    viewIntroduction = null;
  }
}
