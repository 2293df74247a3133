/*
 * Binds CustomNewServiceActivity's back, copy and call views and sends their clicks to
 * onViewClicked. tv_center is bound as a field only. The three clickable views are kept so that
 * unbind can remove their listeners and null every field.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CustomNewServiceActivity_ViewBinding implements Unbinder {
  private CustomNewServiceActivity target;

  private View ivLeftView;
  private View tvAcnSCopyView;
  private View tvAcnSCallView;

  public CustomNewServiceActivity_ViewBinding(CustomNewServiceActivity target) {
    // Searches for ids from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CustomNewServiceActivity_ViewBinding(final CustomNewServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // The field name tvAcnSCopy differs from the id tv_acnS_copy, and the description string uses
    // the field name for errors.
    view = Utils.findRequiredView(source, R.id.tv_acnS_copy, "field 'tvAcnSCopy' and method 'onViewClicked'");
    target.tvAcnSCopy = Utils.castView(view, R.id.tv_acnS_copy, "field 'tvAcnSCopy'", TextView.class);
    tvAcnSCopyView = view;
    // Debounced, so one fast double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acnS_call, "field 'tvAcnSCall' and method 'onViewClicked'");
    target.tvAcnSCall = Utils.castView(view, R.id.tv_acnS_call, "field 'tvAcnSCall'", TextView.class);
    tvAcnSCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomNewServiceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_center = null;
    target.tvAcnSCopy = null;
    target.tvAcnSCall = null;

    // Each stored view drops its listener before its reference is cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAcnSCopyView.setOnClickListener(null);
    tvAcnSCopyView = null;
    tvAcnSCallView.setOnClickListener(null);
    tvAcnSCallView = null;
  }
}
