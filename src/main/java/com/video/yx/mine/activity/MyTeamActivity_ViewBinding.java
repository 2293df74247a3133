/*
 * Binds MyTeamActivity's title field and attaches click listeners to the back arrow and the
 * create, master and upgrade buttons. All four listeners forward to the activity's onViewClicked,
 * which tells them apart by view id. Only the title is stored on the activity; the four click
 * views are kept here so unbind can detach their listeners. Required lookups throw when an id is
 * missing from the layout.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View viewIvBack;

  private View viewTvTeamCreate;

  private View viewTvTeamMaster;

  private View viewTvTeamUpgrade;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a further tap until the main thread has handled the previous
    // one, so a quick double tap on upgrade shows one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_create, "method 'onViewClicked'");
    viewTvTeamCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_master, "method 'onViewClicked'");
    viewTvTeamMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_upgrade, "method 'onViewClicked'");
    viewTvTeamUpgrade = view;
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
    MyTeamActivity target = this.target;
    // The second of two unbind calls throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;

    // Each listener captures the activity, so it is removed before the stored view is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTeamCreate.setOnClickListener(null);
    viewTvTeamCreate = null;
    viewTvTeamMaster.setOnClickListener(null);
    viewTvTeamMaster = null;
    viewTvTeamUpgrade.setOnClickListener(null);
    viewTvTeamUpgrade = null;
  }
}
