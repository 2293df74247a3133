/*
 * Butter Knife binding for NewInformationActivity: finds the title, list and empty-text views in
 * the given root and routes back-button taps to onViewClicked. unbind clears those fields and the
 * listener and may be called only once.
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

public class NewInformationActivity_ViewBinding implements Unbinder {
  private NewInformationActivity target;

  private View viewIvBack;

  @UiThread
  public NewInformationActivity_ViewBinding(NewInformationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInformationActivity_ViewBinding(final NewInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInformationEmpty = Utils.findRequiredViewAsType(source, R.id.tv_information_empty, "field 'tvInformationEmpty'", TextView.class);
    // Kept in a field only so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked is reached.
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
    NewInformationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.recyclerView = null;
    target.tvInformationEmpty = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
