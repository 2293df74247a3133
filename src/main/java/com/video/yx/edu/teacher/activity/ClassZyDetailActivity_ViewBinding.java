/*
 * Connects ClassZyDetailActivity's annotated fields to the views with the matching ids, and sends
 * clicks on the back icon and both headers to onClickView. The constructor does all the lookups,
 * and unbind later nulls those fields and detaches the three click listeners. unbind may run only
 * once.
 */
package com.video.yx.edu.teacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.teacher.weiget.ZyPicView;

public class ClassZyDetailActivity_ViewBinding implements Unbinder {
  private ClassZyDetailActivity target;

  private View viewYTj;

  private View viewWTj;

  private View viewBack;

  public ClassZyDetailActivity_ViewBinding(ClassZyDetailActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ClassZyDetailActivity_ViewBinding(final ClassZyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout change surfaces here instead of as a later
    // null.
    target.tvAtzDDataTime = Utils.findRequiredViewAsType(source, R.id.tv_atzD_dataTime, "field 'tvAtzDDataTime'", TextView.class);
    target.tvAtzDBzClass = Utils.findRequiredViewAsType(source, R.id.tv_atzD_bzClass, "field 'tvAtzDBzClass'", TextView.class);
    target.tvAtzDContent = Utils.findRequiredViewAsType(source, R.id.tv_atzD_content, "field 'tvAtzDContent'", TextView.class);
    target.zvAtzDPicAll = Utils.findRequiredViewAsType(source, R.id.zv_atzD_picAll, "field 'zvAtzDPicAll'", ZyPicView.class);
    target.tvAtzDYTj = Utils.findRequiredViewAsType(source, R.id.tv_atzD_yTj, "field 'tvAtzDYTj'", TextView.class);
    // The header is looked up once and then cast, and the raw view is kept in viewYTj so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_atzD_yTj, "field 'rlAtzDYTj' and method 'onClickView'");
    target.rlAtzDYTj = Utils.castView(view, R.id.rl_atzD_yTj, "field 'rlAtzDYTj'", RelativeLayout.class);
    viewYTj = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClickView with the
    // clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvAtzDWTj = Utils.findRequiredViewAsType(source, R.id.tv_atzD_wTj, "field 'tvAtzDWTj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_atzD_wTj, "field 'rlAtzDWTj' and method 'onClickView'");
    target.rlAtzDWTj = Utils.castView(view, R.id.rl_atzD_wTj, "field 'rlAtzDWTj'", RelativeLayout.class);
    viewWTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.vwAtzDPager = Utils.findRequiredViewAsType(source, R.id.vw_atzD_pager, "field 'vwAtzDPager'", ViewPager.class);
    // The back icon has no field, only a click binding, so viewBack is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_atzD_back, "method 'onClickView'");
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
    ClassZyDetailActivity target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAtzDDataTime = null;
    target.tvAtzDBzClass = null;
    target.tvAtzDContent = null;
    target.zvAtzDPicAll = null;
    target.tvAtzDYTj = null;
    target.rlAtzDYTj = null;
    target.tvAtzDWTj = null;
    target.rlAtzDWTj = null;
    target.vwAtzDPager = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewYTj.setOnClickListener(null);
    viewYTj = null;
    viewWTj.setOnClickListener(null);
    viewWTj = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
