/*
 * Connects BabyRelationActivity to its layout by finding the required list view and back button
 * under the given root. It stores the list in the activity's field and routes back-button clicks
 * through a debouncing listener to onClickView. unbind reverses this once, clearing the field and
 * the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BabyRelationActivity_ViewBinding implements Unbinder {
  private BabyRelationActivity target;

  private View backView;

  public BabyRelationActivity_ViewBinding(BabyRelationActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BabyRelationActivity_ViewBinding(final BabyRelationActivity target, View source) {
    this.target = target;

    View view;
    target.rcvAebRList = Utils.findRequiredViewAsType(source, R.id.rcv_aebR_list, "field 'rcvAebRList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_aebR_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BabyRelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAebRList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
