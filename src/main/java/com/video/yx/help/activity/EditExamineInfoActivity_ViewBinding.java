/*
 * Binds the views of an examine-info edit screen onto fields of EditExamineInfoActivity and sends
 * clicks on six of them to that activity's single onViewClicked method. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it in the activity. Views
 * that take clicks are also kept in this class's own fields. unbind reverses all of this once: it
 * clears the activity's fields, detaches the six listeners and drops the activity reference, so a
 * second call throws. Every lookup is required, so the constructor fails on any id missing from
 * the inflated layout.
 */
package com.video.yx.help.activity;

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
import com.video.yx.view.EditClearText;

public class EditExamineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and a null value is how a
   * repeated unbind is detected.
   */
  private EditExamineInfoActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; views bound without
   * listeners need no field in this class.
   */
  private View corporationRootView;
  private View corporationReverseRootView;
  private View businessLicenseRootView;
  private View commitView;
  private View headIconView;
  private View headIconReverseView;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view, or the required lookups throw.
   */
  public EditExamineInfoActivity_ViewBinding(EditExamineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditExamineInfoActivity_ViewBinding(final EditExamineInfoActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_corporation, "field 'corporationRl' and method 'onViewClicked'");
    target.corporationRl = Utils.castView(view, R.id.rl_corporation, "field 'corporationRl'", RelativeLayout.class);
    this.corporationRootView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it; the debouncing base ignores clicks that arrive before its posted
    // re-enable runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for each clickable view: every one calls the same handler, which has to tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_corporation_reverse, "field 'corporationReverseRl' and method 'onViewClicked'");
    target.corporationReverseRl = Utils.castView(view, R.id.rl_corporation_reverse, "field 'corporationReverseRl'", RelativeLayout.class);
    this.corporationReverseRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'businessLicenseRl' and method 'onViewClicked'");
    target.businessLicenseRl = Utils.castView(view, R.id.rl_business_license, "field 'businessLicenseRl'", RelativeLayout.class);
    this.businessLicenseRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and attaches no
    // listener.
    target.corporationImg = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img, "field 'corporationImg'", ImageView.class);
    target.corporationImgReverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img_reverse, "field 'corporationImgReverse'", ImageView.class);
    target.businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'businessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    this.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'companyNameEt'", EditText.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'corporation'", EditText.class);
    // The include ids are bound as LinearLayout, so each included layout's root must be a
    // LinearLayout or the cast throws.
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.include_company, "field 'companyInfo'", LinearLayout.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.include_certificate_company, "field 'companyInfoLayout'", LinearLayout.class);
    target.personalInfo = Utils.findRequiredViewAsType(source, R.id.include_personal, "field 'personalInfo'", LinearLayout.class);
    target.personalInfoLayout = Utils.findRequiredViewAsType(source, R.id.include_certificate_personal, "field 'personalInfoLayout'", LinearLayout.class);
    // The cast only requires the found view to be an EditClearText instance, so the layout must
    // declare that class for both ids.
    target.personName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'personName'", EditClearText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'idNumber'", EditClearText.class);
    // The ImageView itself is clickable here, unlike the camera images bound further down.
    view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'headIconFace' and method 'onViewClicked'");
    target.headIconFace = Utils.castView(view, R.id.iv_head_icon, "field 'headIconFace'", ImageView.class);
    this.headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_icon_reverse, "field 'headIconReverse' and method 'onViewClicked'");
    target.headIconReverse = Utils.castView(view, R.id.iv_head_icon_reverse, "field 'headIconReverse'", ImageView.class);
    this.headIconReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Camera images are looked up and typed only; taps on them reach no handler from this binding.
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.iv_camera_reverse = Utils.findRequiredViewAsType(source, R.id.iv_camera_reverse, "field 'iv_camera_reverse'", ImageView.class);
    target.iv_corporation_camera = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera, "field 'iv_corporation_camera'", ImageView.class);
    target.iv_corporation_camera_reverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera_reverse, "field 'iv_corporation_camera_reverse'", ImageView.class);
    target.iv_business_licence_camera = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_camera, "field 'iv_business_licence_camera'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditExamineInfoActivity target = this.target;
    // Guards against a second unbind, because the listener fields below are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views so this binding no longer holds the activity once
    // it has been unbound.
    this.target = null;

    // Every activity field set in the constructor is nulled here; a field added above must also be
    // cleared here, or the activity keeps that view after unbind.
    target.corporationRl = null;
    target.corporationReverseRl = null;
    target.businessLicenseRl = null;
    target.corporationImg = null;
    target.corporationImgReverse = null;
    target.businessLicense = null;
    target.commitTv = null;
    target.companyNameEt = null;
    target.corporation = null;
    target.companyInfo = null;
    target.companyInfoLayout = null;
    target.personalInfo = null;
    target.personalInfoLayout = null;
    target.personName = null;
    target.idNumber = null;
    target.headIconFace = null;
    target.headIconReverse = null;
    target.iv_camera = null;
    target.iv_camera_reverse = null;
    target.iv_corporation_camera = null;
    target.iv_corporation_camera_reverse = null;
    target.iv_business_licence_camera = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener;
    // only then is the view field dropped.
    corporationRootView.setOnClickListener(null);
    corporationRootView = null;
    corporationReverseRootView.setOnClickListener(null);
    corporationReverseRootView = null;
    businessLicenseRootView.setOnClickListener(null);
    businessLicenseRootView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    headIconReverseView.setOnClickListener(null);
    headIconReverseView = null;
  }
}
