/*
 * Butter Knife view binding for GoodsActivity. The constructor looks up eight required views in
 * source and assigns them to the activity's fields, and unbind sets them back to null. The
 * one-argument constructor binds against the window's decor view, so it must run after the content
 * view is set. findRequiredViewAsType fails at bind time if an id is missing or the view has
 * another type.
 */
package com.video.yx.live.activity.shoping;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.live.weight.HorizontalListView;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
    this.target = target;

    target.newsMainTab = Utils.findRequiredViewAsType(source, R.id.news_main_tab, "field 'newsMainTab'", TabLayout.class);
    target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HorizontalListView.class);
    target.noshopping = Utils.findRequiredViewAsType(source, R.id.noshopping, "field 'noshopping'", LinearLayout.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.goods_max_num, "field 'tvMaxNum'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsMainTab = null;
    target.newsMainPager = null;
    target.gridview = null;
    target.noshopping = null;
    target.tvIncomeDetails = null;
    target.ivBack = null;
    target.tvMaxNum = null;
    target.tvTitleName = null;
  }
}
