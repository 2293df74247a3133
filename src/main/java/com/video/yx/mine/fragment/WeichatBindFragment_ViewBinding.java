/*
 * Binds views found inside source to fields of a WeichatBindFragment and routes clicks on seven of
 * them to its onViewClicked, then undoes both in unbind. The constructor looks up each required
 * view by id and casts it to the field's type. For each clickable view it also keeps the View in a
 * private field so unbind can detach its listener. The shared target reference marks whether
 * bindings are live, so unbind works once per binding.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class WeichatBindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a later unbind call then throws.
   */
  private WeichatBindFragment target;

  /**
   * Holds the same view the click listener was set on, so unbind can detach it after the
   * fragment's own fields are already nulled.
   */
  private View etPhoneView;
  private View etCodeView;
  private View btnCodeView;
  private View btnRecommendView;
  private View checkboxView;
  private View regAgmentView;
  private View btnCommitView;

  public WeichatBindFragment_ViewBinding(final WeichatBindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onViewClicked'");
    // castView fails if the found view is not an EditClearText, so the layout and the field type
    // must agree.
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditClearText.class);
    etPhoneView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method and passes the clicked view, so
        // the handler can tell the sources apart by their ids.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onViewClicked'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditClearText.class);
    etCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no View reference is kept
    // for them.
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    target.mEtRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'mEtRecommend'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onViewClicked'");
    target.mBtnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'mBtnRecommend'", Button.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agment, "field 'mRegAgment' and method 'onViewClicked'");
    target.mRegAgment = Utils.castView(view, R.id.reg_agment, "field 'mRegAgment'", TextView.class);
    regAgmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views only get their fields set and have no listener to detach later.
    target.mIssall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'mIssall'", RelativeLayout.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduction'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeichatBindFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to views that are no longer shown.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mLayoutCode = null;
    target.mEtRecommend = null;
    target.mBtnRecommend = null;
    target.mCheckbox = null;
    target.mRegAgment = null;
    target.mLlAgreement = null;
    target.mBtnCommit = null;
    target.mIssall = null;
    target.mIntroduction = null;

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the fragment.
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    etCodeView.setOnClickListener(null);
    etCodeView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    regAgmentView.setOnClickListener(null);
    regAgmentView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
