/*
 * Links QvshuFragment's three text fields to views in its layout and routes clicks on the two
 * button ids to its onClickView method. The constructor keeps the clickable views, so unbind can
 * detach their listeners and null the fields, which leaves the fragment with no view references.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class QvshuFragment_ViewBinding implements Unbinder {
  private QvshuFragment target;

  /**
   * Kept only so unbind can remove the click listeners set below.
   */
  private View tvFqOpenJyView;
  private View qvkaitongView;

  public QvshuFragment_ViewBinding(final QvshuFragment target, View source) {
    this.target = target;

    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fq_openJy, "method 'onClickView'");
    tvFqOpenJyView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap reaches
    // onClickView once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qvkaitong, "method 'onClickView'");
    qvkaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QvshuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school = null;
    target.banji = null;
    target.name = null;

    // Clearing the listener drops the anonymous class's hold on the fragment, which would
    // otherwise stay reachable through the view.
    tvFqOpenJyView.setOnClickListener(null);
    tvFqOpenJyView = null;
    qvkaitongView.setOnClickListener(null);
    qvkaitongView = null;
  }
}
