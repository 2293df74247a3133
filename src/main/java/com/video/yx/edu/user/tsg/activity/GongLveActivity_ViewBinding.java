/*
 * Wires GongLveActivity's annotated fields to views found under a root view. It also routes clicks
 * on the start and back icons to onClickView. unbind undoes all of this exactly once.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GongLveActivity_ViewBinding implements Unbinder {
  private GongLveActivity target;

  private View viewIvAegLStart;

  private View viewIvAegLBack;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public GongLveActivity_ViewBinding(GongLveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongLveActivity_ViewBinding(final GongLveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.vp_aegL_viewPager, "field 'newsMainPager'", ViewPager.class);
    target.llAegLLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aegL_layoutEmpty, "field 'llAegLLayoutEmpty'", LinearLayout.class);
    target.tvAegLPage = Utils.findRequiredViewAsType(source, R.id.tv_aegL_page, "field 'tvAegLPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_aegL_start, "field 'ivAegLStart' and method 'onClickView'");
    target.ivAegLStart = Utils.castView(view, R.id.iv_aegL_start, "field 'ivAegLStart'", ImageView.class);
    viewIvAegLStart = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvAegLTitle = Utils.findRequiredViewAsType(source, R.id.tv_aegL_title, "field 'tvAegLTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_aegL_back, "method 'onClickView'");
    viewIvAegLBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GongLveActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsMainPager = null;
    target.llAegLLayoutEmpty = null;
    target.tvAegLPage = null;
    target.ivAegLStart = null;
    target.tvAegLTitle = null;

    // Listeners are removed and view references dropped, so this binding no longer holds the views
    // or the activity.
    viewIvAegLStart.setOnClickListener(null);
    viewIvAegLStart = null;
    viewIvAegLBack.setOnClickListener(null);
    viewIvAegLBack = null;
  }
}
