/*
 * Binds ChangeBabyActivity's RecyclerView field and attaches a debounced click handler on the back
 * icon that calls onClickView. unbind clears the field, removes the listener, and throws if called
 * a second time.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChangeBabyActivity_ViewBinding implements Unbinder {
  private ChangeBabyActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View backView;

  public ChangeBabyActivity_ViewBinding(ChangeBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBabyActivity_ViewBinding(final ChangeBabyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if it is not a RecyclerView.
    target.rvAecBRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_aecB_recycleView, "field 'rvAecBRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_aecB_back, "method 'onClickView'");
    backView = view;
    // Ignores repeated taps until the listener re-enables, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBabyActivity target = this.target;
    // The nulled target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAecBRecycleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
