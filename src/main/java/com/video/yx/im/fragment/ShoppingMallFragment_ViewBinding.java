/*
 * Binds the six view fields of ShoppingMallFragment from its layout by id and hooks the four
 * clickable ones (back icon, city label, search label and more icon) to onViewClicked. Each click
 * goes through ButterKnife's DebouncingOnClickListener, which drops rapid repeated clicks before
 * forwarding the clicked view. The four clickable views are kept in their own fields so unbind can
 * detach their listeners after clearing the fragment's references.
 */
package com.video.yx.im.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.MyTabLayout;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  private View viewIvBack;

  private View viewTvDingwei;

  private View viewTvSearch;

  private View viewIvMore;

  /**
   * target is final so the anonymous listeners can call it. Each lookup throws if the id is
   * missing, and castView throws if the view has another type.
   */
  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup and is copied to its own field before being
    // reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingwei, "field 'tv_dingwei' and method 'onViewClicked'");
    target.tv_dingwei = Utils.castView(view, R.id.tv_dingwei, "field 'tv_dingwei'", TextView.class);
    viewTvDingwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_dingwei = null;
    target.tvSearch = null;
    target.ivMore = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer keep
    // it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDingwei.setOnClickListener(null);
    viewTvDingwei = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
