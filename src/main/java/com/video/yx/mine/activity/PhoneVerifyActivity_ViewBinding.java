/*
 * Connects the activity to its layout: looks up each view in the given root, assigns it to the
 * matching field, and routes the five clickable views to onViewClicked. The constructor fills
 * everything at once, and unbind undoes it exactly once, clearing the fields and listeners. The
 * five stored view references exist only so unbind can detach their listeners.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  private View viewBtnCode;

  private View viewBtnCommit;

  private View viewIvBack;

  private View viewClickEye;

  private View viewClickAgainEye;

  /**
   * With no root given, it searches the window's decor view, so the activity's content view must
   * already be set.
   */
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if the id is missing from the layout or the view has the wrong type.
   * The error names the field, so a layout change fails at bind time, not on first use.
   */
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditClearText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditClearText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditClearText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditClearText.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field, and kept so
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    // The debouncing listener drops a click that lands right after another one, which stops a
    // double tap from sending two code or submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
    target.imgAgainEye = Utils.findRequiredViewAsType(source, R.id.img_again_eye, "field 'imgAgainEye'", ImageView.class);
    // The eye views are click targets only; they have no field in the activity, so only the
    // private reference here keeps them.
    view = Utils.findRequiredView(source, R.id.click_eye, "method 'onViewClicked'");
    viewClickEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_again_eye, "method 'onViewClicked'");
    viewClickAgainEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.btnCode = null;
    target.btnCommit = null;
    target.issall = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.imgEye = null;
    target.imgAgainEye = null;

    // Listeners are removed so the views no longer hold the handlers that point back to the
    // activity once the bindings are gone.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClickEye.setOnClickListener(null);
    viewClickEye = null;
    viewClickAgainEye.setOnClickListener(null);
    viewClickAgainEye = null;
  }
}
