/*
 * Connects HuodouDetailActivity's title, header, empty-message and RecyclerView fields and its
 * back-button handler to views found by id, and releases them on unbind. The constructor
 * type-checks each view before assigning it and routes back clicks to onViewClicked through a
 * debouncing listener. unbind nulls the four fields, removes that listener and refuses a second
 * call.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HuodouDetailActivity_ViewBinding implements Unbinder {
  private HuodouDetailActivity target;

  private View viewIvBack;

  @UiThread
  public HuodouDetailActivity_ViewBinding(HuodouDetailActivity target) {
    // Binding starts from the decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodouDetailActivity_ViewBinding(final HuodouDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvPageHeader = Utils.findRequiredViewAsType(source, R.id.tv_page_header, "field 'tvPageHeader'", TextView.class);
    target.tvPageEmpty = Utils.findRequiredViewAsType(source, R.id.tv_page_empty, "field 'tvPageEmpty'", TextView.class);
    // Fails with an exception if the view under this id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Held only for unbind, which must clear this listener; the activity has no field for it.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodouDetailActivity target = this.target;
    // target is null once unbind has run, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvPageHeader = null;
    target.tvPageEmpty = null;
    target.recyclerView = null;

    // Clears the listener that captured the activity so the view no longer references it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
