/*
 * Binds MineIntegralActivity's view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id or a wrong view type fails at construction.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class MineIntegralActivity_ViewBinding implements Unbinder {
  private MineIntegralActivity target;

  public MineIntegralActivity_ViewBinding(MineIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineIntegralActivity_ViewBinding(MineIntegralActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rvTudi = Utils.findRequiredViewAsType(source, R.id.rv_tudi, "field 'rvTudi'", RecyclerView.class);
    target.sfTudi = Utils.findRequiredViewAsType(source, R.id.sf_tudi, "field 'sfTudi'", SmartRefreshLayout.class);
    target.jifennum = Utils.findRequiredViewAsType(source, R.id.jifennum, "field 'jifennum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineIntegralActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes sfTudi null after teardown, and getneng's callbacks check
    // for that.
    target.back = null;
    target.title = null;
    target.time = null;
    target.rvTudi = null;
    target.sfTudi = null;
    target.jifennum = null;
  }
}
