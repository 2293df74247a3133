/*
 * Wires DraftListActivity's title text and draft RecyclerView fields to views in its layout and
 * sends back-button clicks to onViewClicked. unbind clears these references and the listener, and
 * may run only once.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class DraftListActivity_ViewBinding implements Unbinder {
  private DraftListActivity target;

  private View viewIvBack;

  public DraftListActivity_ViewBinding(DraftListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DraftListActivity_ViewBinding(final DraftListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.rvDraftList = Utils.findRequiredViewAsType(source, R.id.rv_draft_list, "field 'rvDraftList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // Debounced, so rapid taps on back reach onViewClicked only once before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DraftListActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvDraftList = null;

    // Dropping the listener breaks the link from the back view to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
