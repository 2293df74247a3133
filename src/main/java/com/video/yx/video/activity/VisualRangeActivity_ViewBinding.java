/*
 * Binds VisualRangeActivity's title and list fields from its layout and sends clicks on one view
 * to onClickView. unbind clears both fields and that listener, and it throws if called a second
 * time.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class VisualRangeActivity_ViewBinding implements Unbinder {
  private VisualRangeActivity target;

  private View viewBack;

  /**
   * An activity's views are looked up from its window's decor view.
   */
  public VisualRangeActivity_ViewBinding(VisualRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisualRangeActivity_ViewBinding(final VisualRangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.rvAvrRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_avr_recyclerView, "field 'rvAvrRecyclerView'", RecyclerView.class);
    // This id must stay equal to the one in VisualRangeActivity's @OnClick and switch; otherwise
    // taps would reach onClickView but fall through to its default branch.
    view = Utils.findRequiredView(source, 2131297826, "method 'onClickView'");
    // Kept only so unbind can detach the listener, because the activity has no field for this
    // view.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisualRangeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvAvrRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
