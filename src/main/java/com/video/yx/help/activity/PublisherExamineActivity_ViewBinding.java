/*
 * Binds the views of a publisher examine screen onto fields of PublisherExamineActivity and sends
 * clicks on ten views to its single onViewClicked method. The views cover personal or company
 * selection, their input blocks, front and reverse images with camera overlays, a business licence
 * image, a state display, a list and the commit and add buttons. The constructor finds each view
 * by id under a root view, casts it and stores it in the activity. Clickable views are also kept
 * here for unbind. Three clickable views have no activity field and serve only as click targets.
 * unbind runs once: it clears the 34 activity fields and detaches all ten listeners, and a second
 * call throws.
 */
package com.video.yx.help.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PublisherExamineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private PublisherExamineActivity target;

  /**
   * One field per clickable view, used only by unbind to remove listeners; personalView,
   * companyView and extraClickView have no matching field in the activity.
   */
  private View headIconView;
  private View headIconReverseView;
  private View corporationRootView;
  private View corporationReverseRootView;
  private View businessLicenseRootView;
  private View commitView;
  private View addView;
  private View personalView;
  private View companyView;
  /**
   * Holds the view found by the bare integer id below, so its listener can be detached.
   */
  private View extraClickView;

  /**
   * Searches from the decor view, so the activity's content view must already be set, or the
   * required lookups throw.
   */
  public PublisherExamineActivity_ViewBinding(PublisherExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublisherExamineActivity_ViewBinding(final PublisherExamineActivity target, View source) {
    this.target = target;

    View view;
    // Both selectors must be CheckBox instances in the layout, or findRequiredViewAsType throws.
    target.personalCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_select_personal, "field 'personalCheckBox'", CheckBox.class);
    target.companyCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_select_company, "field 'companyCheckBox'", CheckBox.class);
    // The four include ids are bound as LinearLayout, so each included layout's root must be a
    // LinearLayout.
    target.personalName = Utils.findRequiredViewAsType(source, R.id.include_personal, "field 'personalName'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.include_company, "field 'companyName'", LinearLayout.class);
    target.certificatePersonal = Utils.findRequiredViewAsType(source, R.id.include_certificate_personal, "field 'certificatePersonal'", LinearLayout.class);
    target.certificateCompany = Utils.findRequiredViewAsType(source, R.id.include_certificate_company, "field 'certificateCompany'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'personName'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumber'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'companyNameEt'", EditText.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'corporation'", EditText.class);
    // The clickable head area is cast to RelativeLayout, and a different type under this id makes
    // castView throw; the ImageView with id iv_head_icon is bound separately below without a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "field 'headIconFace' and method 'onViewClicked'");
    target.headIconFace = Utils.castView(view, R.id.ll_head_icon, "field 'headIconFace'", RelativeLayout.class);
    this.headIconView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind; the debouncing base ignores clicks that arrive before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_icon_reverse, "field 'headIconReverse' and method 'onViewClicked'");
    target.headIconReverse = Utils.castView(view, R.id.rl_head_icon_reverse, "field 'headIconReverse'", RelativeLayout.class);
    this.headIconReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image and camera views are typed lookups only; no clicks from them reach the handler through
    // this binding.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'headImg'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'camera'", ImageView.class);
    target.headImgReverse = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_reverse, "field 'headImgReverse'", ImageView.class);
    target.cameraReverse = Utils.findRequiredViewAsType(source, R.id.iv_camera_reverse, "field 'cameraReverse'", ImageView.class);
    // Corporation and licence areas follow the same find, cast, store and listen sequence, and all
    // share the one handler, which has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.rl_corporation, "field 'corporationRl' and method 'onViewClicked'");
    target.corporationRl = Utils.castView(view, R.id.rl_corporation, "field 'corporationRl'", RelativeLayout.class);
    this.corporationRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.corporationImg = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img, "field 'corporationImg'", ImageView.class);
    target.corporationCamera = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera, "field 'corporationCamera'", ImageView.class);
    target.corporationImgReverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img_reverse, "field 'corporationImgReverse'", ImageView.class);
    target.corporationCameraReverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera_reverse, "field 'corporationCameraReverse'", ImageView.class);
    target.businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'businessLicense'", ImageView.class);
    target.businessLicenceCamera = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_camera, "field 'businessLicenceCamera'", ImageView.class);
    // Commit button: stored both in the activity as a TextView and here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    this.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // State display views are bound without listeners, so the activity can only read or change
    // them.
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'infoRl'", RelativeLayout.class);
    target.personalStateLL = Utils.findRequiredViewAsType(source, R.id.personal_state, "field 'personalStateLL'", LinearLayout.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'stateImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'number'", TextView.class);
    // The cast targets the support-library RecyclerView, so the layout must use that class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.tv_add, "field 'addTv'", TextView.class);
    this.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectItem = Utils.findRequiredViewAsType(source, R.id.rl_select_category, "field 'selectItem'", RelativeLayout.class);
    // The description names only the method, so no activity field is set; this view is reachable
    // only through personalView.
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    this.personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same method-only binding as above; the activity sees this view only as the argument to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    this.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up by an integer literal rather than an R.id name; it is still required, so the
    // layout must contain a view with exactly this id.
    view = Utils.findRequiredView(source, 2131297826, "method 'onViewClicked'");
    this.extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublisherExamineActivity target = this.target;
    // Guards a second unbind, because the listener fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding no longer holds the activity once it has been
    // unbound.
    this.target = null;

    // All 34 fields assigned in the constructor are nulled; any field added there must be cleared
    // here too.
    target.personalCheckBox = null;
    target.companyCheckBox = null;
    target.personalName = null;
    target.companyName = null;
    target.certificatePersonal = null;
    target.certificateCompany = null;
    target.personName = null;
    target.cardNumber = null;
    target.companyNameEt = null;
    target.corporation = null;
    target.headIconFace = null;
    target.headIconReverse = null;
    target.headImg = null;
    target.camera = null;
    target.headImgReverse = null;
    target.cameraReverse = null;
    target.corporationRl = null;
    target.corporationReverseRl = null;
    target.businessLicenseRl = null;
    target.corporationImg = null;
    target.corporationCamera = null;
    target.corporationImgReverse = null;
    target.corporationCameraReverse = null;
    target.businessLicense = null;
    target.businessLicenceCamera = null;
    target.commitTv = null;
    target.infoRl = null;
    target.personalStateLL = null;
    target.stateImg = null;
    target.name = null;
    target.number = null;
    target.recyclerView = null;
    target.addTv = null;
    target.selectItem = null;

    // Each of the ten listeners is removed before its field is dropped, which breaks the reference
    // that the anonymous listener holds on the activity.
    headIconView.setOnClickListener(null);
    headIconView = null;
    headIconReverseView.setOnClickListener(null);
    headIconReverseView = null;
    corporationRootView.setOnClickListener(null);
    corporationRootView = null;
    corporationReverseRootView.setOnClickListener(null);
    corporationReverseRootView = null;
    businessLicenseRootView.setOnClickListener(null);
    businessLicenseRootView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    addView.setOnClickListener(null);
    addView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    // The view bound by integer id is detached the same way, even though the activity never held
    // it.
    extraClickView.setOnClickListener(null);
    extraClickView = null;
  }
}
