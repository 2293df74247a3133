/*
 * Binds SwitchLanguageActivity's recycler view and sends clicks on the back icon and the save
 * button to its onViewClicked. unbind clears the field and detaches both listeners, and may be
 * called only once.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  private SwitchLanguageActivity target;

  private View ivAdbBackView;

  private View saveView;

  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a non-RecyclerView at change_lan_recycler throws IllegalStateException while
   * binding.
   */
  public SwitchLanguageActivity_ViewBinding(final SwitchLanguageActivity target, View source) {
    this.target = target;
    View view;
    target.changeLanRecycler = Utils.findRequiredViewAsType(source, R.id.change_lan_recycler, "field 'changeLanRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_adb_back, "method 'onViewClicked'");
    ivAdbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, because the field is nulled right after the
    // check.
    SwitchLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeLanRecycler = null;

    // Removing the listeners drops their reference to the activity held by the views.
    ivAdbBackView.setOnClickListener(null);
    ivAdbBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
