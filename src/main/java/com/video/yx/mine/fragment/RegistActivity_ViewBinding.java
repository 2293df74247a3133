/*
 * Connects RegistActivity to its layout. The constructor looks up each view by id under a root
 * view, stores typed references in the activity's fields, and sends clicks on eight of them to
 * onViewClicked. The views that got listeners are also kept here, so unbind can detach exactly
 * those listeners and null every reference. unbind may run only once; after it, the activity's
 * bound fields are null.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null here marks the bindings as already released.
   */
  private RegistActivity target;

  /**
   * Each view that has a listener is kept so unbind can remove it. This includes title_back and
   * the other ids that have no field on the activity.
   */
  private View btnCodeView;
  private View introductionView;
  private View btnRecommendView;
  private View titleBackView;
  private View clickEyeView;
  private View clickAgainEyeView;
  private View btnCommitView;
  private View regAgmentView;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // The window's decor view is the search root, so every id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout mismatch therefore fails here at bind time, not as a null
    // later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditClearText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    target.imgAgainEye = Utils.findRequiredViewAsType(source, R.id.img_again_eye, "field 'imgAgainEye'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditClearText.class);
    // btn_code is both a field and a click target. It is looked up once untyped, cast separately,
    // and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has accepted, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", RelativeLayout.class);
    target.et_recommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'et_recommend'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onViewClicked'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", ImageView.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend' and method 'onViewClicked'");
    target.btn_recommend = Utils.castView(view, R.id.btn_recommend, "field 'btn_recommend'", Button.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_back and the ids after it have no field on the activity. They are only wired to the
    // click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_eye, "method 'onViewClicked'");
    clickEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_again_eye, "method 'onViewClicked'");
    clickAgainEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agment, "method 'onViewClicked'");
    regAgmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws instead of acting on bindings that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all twelve bound fields on the activity are null, so code in RegistActivity that
    // touches them must not run later.
    target.etPhone = null;
    target.etPwd = null;
    target.imgEye = null;
    target.etAgainPwd = null;
    target.imgAgainEye = null;
    target.etCode = null;
    target.btnCode = null;
    target.checkBox = null;
    target.issall = null;
    target.et_recommend = null;
    target.introduction = null;
    target.btn_recommend = null;

    // Removing each listener stops late clicks from calling into the released activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    clickEyeView.setOnClickListener(null);
    clickEyeView = null;
    clickAgainEyeView.setOnClickListener(null);
    clickAgainEyeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    regAgmentView.setOnClickListener(null);
    regAgmentView = null;
  }
}
