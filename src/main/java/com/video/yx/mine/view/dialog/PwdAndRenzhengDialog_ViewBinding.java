/*
 * Generated ButterKnife binding for PwdAndRenzhengDialog. It finds the three clickable views under
 * the given root and attaches listeners that forward each click to target.onClick. unbind detaches
 * them and may run only once.
 */
package com.video.yx.mine.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PwdAndRenzhengDialog_ViewBinding implements Unbinder {
  private PwdAndRenzhengDialog target;

  private View ivCloseView;
  private View tvSetPwdView;
  private View tvSetView;

  public PwdAndRenzhengDialog_ViewBinding(PwdAndRenzhengDialog target) {
    // The window's decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PwdAndRenzhengDialog_ViewBinding(final PwdAndRenzhengDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pwd, "method 'onClick'");
    tvSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSetPwdView.setOnClickListener(null);
    tvSetPwdView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
